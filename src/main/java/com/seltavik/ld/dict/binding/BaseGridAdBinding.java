/*
 * Abstract data-binding base for a screen made of a grid, an image, a title and an ad banner; it
 * only stores the views a subclass finds in the inflated layout and declares no bound variables.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class BaseGridAdBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final GridView gridView;
    public final ImageView imageView;
    public final TextView titleView;
    public final RelativeLayout rootLayout;
    /**
     * Subclasses pass the views in this order after the binding component, root and observable
     * slot count; every reference is final and fixed for the binding's lifetime.
     */
    protected BaseGridAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdView adView
        , LinearLayout adViewLayout
        , GridView gridView
        , ImageView imageView
        , TextView titleView
        , RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.gridView = gridView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
}
