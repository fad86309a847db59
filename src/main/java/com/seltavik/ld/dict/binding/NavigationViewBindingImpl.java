/*
 * Concrete binding for the navigation layout: it finds the single NavigationView at the root. It
 * has no variables and no bound expressions, so each rebind only clears its dirty state.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

public class NavigationViewBindingImpl extends NavigationViewBinding  {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public NavigationViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses one slot, the root view at index 0; no id map is needed because nothing else is
        // looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
private NavigationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NavigationView) bindings[0]
            );
        this.navigationView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports pending work until the first executeBindings
        // clears it.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
