/*
 * Abstract binding for a header that shows a title and a subtitle inside a container. It exposes
 * the three views and keeps the two strings for a subclass to bind.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {  
    // the containing component
    public final RelativeLayout container;
    // the text field
    public final TextView titleView;
    // the sub title text field
    public final TextView subtitleView;
    // the main title
    protected String title;
    // the small sub title
    protected String subtitle;
    /**
     * The views arrive in the order title, subtitle, container, already found by the subclass.
     */
    protected TitleBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView titleView, TextView subtitleView, RelativeLayout container
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
    }
    public abstract void setTitle(@Nullable String Title);
    public abstract void setSubtitle(@Nullable String Subtitle);
}
