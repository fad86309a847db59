package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The sw600dp torque and power calculator layout; its views and bindings are those of the default
 * layout.
 */
public class TorquePowerCalLargeBinding extends TorquePowerCalBinding2 {
    /**
     * Nothing of its own; the parent constructor maps the same views and bindings.
     */
    public TorquePowerCalLargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
