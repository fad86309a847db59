/*
 * Finds the views of the fact and news card and passes them to FactLayoutBinding; there are no
 * variables to bind. invalidateAll sets the one dirty bit, 0x1, and asks for a rebind.
 * executeBindings clears that bit without updating any view, so the only lasting effect of a pass
 * is that hasPendingBindings turns false.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class FactLayoutBindingImpl extends FactLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // set bits mark bindings that still have to be applied
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 1 to 5; the lower-case ids newstitle and
        // newsdetail fill slots 4 and 5.
        sViewsWithIds.put(R.id.factLayout, 1);
        sViewsWithIds.put(R.id.flyerText, 2);
        sViewsWithIds.put(R.id.newsLayout, 3);
        sViewsWithIds.put(R.id.newstitle, 4);
        sViewsWithIds.put(R.id.newsdetail, 5);
    }

    public FactLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FactLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed before slot 4 because the superclass takes newsDetail before newsTitle,
        // so each cast must stay matched to its id.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Only the root container lacks an id entry, so it is the one view whose tag is cleared
        // after mapping.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
