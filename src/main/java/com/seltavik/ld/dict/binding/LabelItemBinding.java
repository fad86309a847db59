/*
 * Abstract binding for a row with an icon and a text label inside a RelativeLayout; it holds those
 * three views as final fields and declares no variables for subclasses to set.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelItemBinding extends ViewDataBinding {
    public final ImageView labelIcon;
    public final RelativeLayout rootLayout;
    public final TextView textLabel;

    protected LabelItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView labelIcon
        , RelativeLayout rootLayout
        , TextView textLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelIcon = labelIcon;
        this.rootLayout = rootLayout;
        this.textLabel = textLabel;
    }

}
