/*
 * Declares a layout made of a TouchImageView and a header ProgressBar, plus a protected progress
 * value that a subclass stores and binds. Both view references are final and set once in the
 * constructor.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.util.TouchImageView;

public abstract class ImageProgressBinding extends ViewDataBinding {
    public final TouchImageView imageView;
    public final ProgressBar headerProgress;
        protected Integer progress;
    protected ImageProgressBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TouchImageView imageView
        , ProgressBar headerProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.headerProgress = headerProgress;
    }
}
