/*
 * Resolves the six views of a search grid layout and holds them without binding any data. The
 * constructor maps them by id into a slot array, passes them to SearchGridBinding, clears the
 * root's tag and invalidates. The dirty-flag cycle still runs: invalidateAll sets 0x1,
 * hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class SearchGridBindingImpl extends SearchGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are filled by id; slot 0 holds the root layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchterm, 1);
        sViewsWithIds.put(R.id.gridview, 2);
        sViewsWithIds.put(R.id.fastscroller, 3);
        sViewsWithIds.put(R.id.adViewLayout, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Sets the single bit 0x1, so hasPendingBindings is true until the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    public SearchGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Zero observable slots are passed up, since there are no variables; the slot indices must
     * agree with sViewsWithIds.
     */
    private SearchGridBindingImpl(DataBindingComponent bindingComponent,View root, Object[] bindings) {
        // call super class for the binding
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (com.seltavik.ld.dict.util.FastScroller) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.EditText) bindings[1]
        );
        // extract single view wrappers and set tags
        this.rootLayout.setTag(null);
        // set root
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    /**
     * No field is observed, so no change event ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No views are bound. A pass only takes and clears the flags under the lock, after which
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
