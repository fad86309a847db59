/*
 * Connects an inflated puzzle-list layout to typed view references. A static id table gives each
 * named view a slot, and mapBindings fills a seven-slot array from the root. The constructor
 * passes slots 1 to 6 to the superclass and keeps slot 0 as the root layout. No variables or
 * observed fields are bound, so the dirty flags only record whether a rebind is pending, and
 * executeBindings clears them.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class PuzzleListBinding extends BaseGridAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array; the table starts at 1
     * because slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.puzzleListTitle, 2);
        sViewsWithIds.put(R.id.image_download, 3);
        sViewsWithIds.put(R.id.gridview, 4);
        sViewsWithIds.put(R.id.adViewLayout, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }
    // views
    private final RelativeLayout rootLayout2;

    public PuzzleListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 must be larger than the highest slot in sViewsWithIds (6), or that view has
        // no index in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PuzzleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or a ClassCastException is thrown here;
        // 0 means no fields are observed.
        super(bindingComponent, root, 0
                , (AdView) bindings[6]
                , (LinearLayout) bindings[5]
                , (GridView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[1]
                );
        this.rootLayout2 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag records this binding on the root view so
        // it can be looked up from that view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings report false until invalidateAll
            // sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
