/*
 * Abstract binding for a layout whose root is a NavigationView. It keeps that view in a public
 * final field, filled by a subclass from the inflated hierarchy.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationViewBinding extends ViewDataBinding {  
    public final NavigationView navigationView;
    protected NavigationViewBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , NavigationView navigationView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.navigationView = navigationView;
    }
}
