/*
 * Holds a TouchImageView and the RelativeLayout around it as public final fields, which a subclass
 * such as ImageDisplayBinding fills from its mapped views; the observable count goes on to
 * ViewDataBinding.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.util.TouchImageView;

public abstract class TouchImageBinding extends ViewDataBinding {
    public final TouchImageView touchImage;
    public final RelativeLayout container;
    protected TouchImageBinding(DataBindingComponent _bindingComponent, View _root,
                                int localFieldCount, TouchImageView touchImage, RelativeLayout container) {
        super(_bindingComponent, _root, localFieldCount);
        this.touchImage = touchImage;
        this.container = container;
    }
}
