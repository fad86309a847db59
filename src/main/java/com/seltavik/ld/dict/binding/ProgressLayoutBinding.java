/*
 * Binds a layout whose root is a RelativeLayout holding one ProgressBar, with no bound variables
 * or expressions. The public constructor maps the views, and the private one stores them and
 * schedules a first rebind. The rebind itself only clears the pending flag.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class ProgressLayoutBinding extends ProgressBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;


    private final RelativeLayout progressLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id progressBar lands in slot 1 of the bindings array; slot 0 is the root,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    public ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.progressLayout = (RelativeLayout) bindings[0];
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables; it only marks that a rebind is
            // pending.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value ignored, and the call still reports it as
        // handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags is the whole rebind, so hasPendingBindings reports
            // false afterwards until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }
}
