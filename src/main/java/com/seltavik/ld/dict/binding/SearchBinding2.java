/*
 * Builds the search screen binding by locating four views by id, plus the root, and passing them
 * to SearchBinding in its parameter order. Construction clears the root tag, registers the root
 * and requests one rebind. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.palaeontology.R;

/**
 * Binding for the search layout with no variables; only the initial full rebind ever runs.
 */
public class SearchBinding2 extends SearchBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are views with ids; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchterm, 1);
        sViewsWithIds.put(R.id.recycler_list, 2);
        sViewsWithIds.put(R.id.noResultLayout, 3);
        sViewsWithIds.put(R.id.contributeButton, 4);
    }
    // views
    private final RelativeLayout rootLayout;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse, from 4 down to 1, because the base constructor lists
        // contributeButton first and searchInput last.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (EditText) bindings[1]
                );
        // The root is only held here and has its tag cleared; the other views were found by id and
        // carry no binding tag.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the one full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so any change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
