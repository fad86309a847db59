/*
 * Abstract binding for a list row made of an icon, a text label and a LinearLayout holding three
 * ImageViews, all inside a RelativeLayout root. It declares no variables; the constructor stores
 * the views a subclass resolves and forwards the local field count to ViewDataBinding.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListItemBinding extends ViewDataBinding {
    public final LinearLayout imagesList;
    public final ImageView invention1;
    public final ImageView invention2;
    public final ImageView invention3;
    public final ImageView labelIcon;
    public final RelativeLayout rootLayout;
    public final TextView textLabel;

    protected ImageListItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout imagesList
        , ImageView invention1
        , ImageView invention2
        , ImageView invention3
        , ImageView labelIcon
        , RelativeLayout rootLayout
        , TextView textLabel
    ) {
        // The local field count sizes the observable registrations; InventionListBinding passes 0
        // because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.imagesList = imagesList;
        this.invention1 = invention1;
        this.invention2 = invention2;
        this.invention3 = invention3;
        this.labelIcon = labelIcon;
        this.rootLayout = rootLayout;
        this.textLabel = textLabel;
    }

}
