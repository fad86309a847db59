/*
 * Holds the single ProgressBar handle for a progress layout; a subclass finds the view and passes
 * it once to the constructor, after which the field cannot change.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    protected ProgressBarBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, 
        ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

}
