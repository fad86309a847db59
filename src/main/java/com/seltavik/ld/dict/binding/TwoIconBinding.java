/*
 * Abstract binding for a container holding a left and a right icon. It declares no variables, so a
 * subclass only has to find the three views and pass them in.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoIconBinding extends ViewDataBinding {  
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RelativeLayout container;
    /**
     * Stores the two icons and the container as passed, for subclasses and callers to reach
     * directly.
     */
    protected TwoIconBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView leftIcon, ImageView rightIcon, RelativeLayout container
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
    }
}
