/*
 * Binds the quotes screen layout to typed view references. A static table gives eight named views
 * slots 1 to 8, and mapBindings fills a nine-slot array from the root. The constructor passes
 * slots 1 to 8 to QuotesBindingBase and keeps slot 0 as the private root layout. With no variables
 * or observed fields, the dirty flags only mark whether a rebind is pending, and executeBindings
 * clears them without changing any view.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class QuotesBinding extends QuotesBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes cast in the constructor; for example quotes_search
     * is put at 2 and read as the EditText in bindings[2].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_parent_layout, 1);
        sViewsWithIds.put(R.id.quotes_search, 2);
        sViewsWithIds.put(R.id.quotes_list, 3);
        sViewsWithIds.put(R.id.noResultLayout, 4);
        sViewsWithIds.put(R.id.no_result_found, 5);
        sViewsWithIds.put(R.id.contributeButton, 6);
        sViewsWithIds.put(R.id.adViewLayout, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    // views
    private final RelativeLayout rootLayout;

    public QuotesBinding(DataBindingComponent bindingComponent, View root) {
        // 9 gives room for slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QuotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow QuotesBindingBase's parameter order, so slots arrive as 8, 7, 6, 1, 5,
        // 4, 3, 2, with mainParentLayout from slot 1 in fourth place.
        super(bindingComponent, root, 0
                , (AdView) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[3]
                , (EditText) bindings[2]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the count is 0), so no field change triggers a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here is what makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
