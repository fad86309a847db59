/*
 * Maps a layout holding a TouchImageView inside a RelativeLayout onto TouchImageBinding and binds
 * no data. Its rebind cycle only sets and clears a single dirty bit.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class ImageDisplayBinding extends TouchImageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.imgDisplay, 1);
    }

    private long mDirtyFlags = -1L;

    public ImageDisplayBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: 0 for the root container, found by its binding tag, and 1 for
        // the TouchImageView, found through VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }
    private ImageDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.seltavik.ld.dict.util.TouchImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // container is the root view and the only one with a binding tag to clear.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are swapped out under the lock, so hasPendingBindings turns false once this pass
        // has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
