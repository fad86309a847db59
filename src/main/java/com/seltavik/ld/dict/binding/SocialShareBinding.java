/*
 * Maps the social-share layout's views into SocialShareBindingBase fields and binds no data to
 * them. The public constructor fills a 7-slot array with mapBindings, and the private one casts
 * each slot to its field's type. The dirty-flag methods only track whether the single scheduled
 * pass has run.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class SocialShareBinding extends SocialShareBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are looked up by these ids; slot 0 is the layout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.factLayout, 1);
        sViewsWithIds.put(R.id.fbBtn, 2);
        sViewsWithIds.put(R.id.twiterBtn, 3);
        sViewsWithIds.put(R.id.instaBtn, 4);
        sViewsWithIds.put(R.id.mailBtn, 5);
        sViewsWithIds.put(R.id.tumblrBtn, 6);
    }

    public SocialShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SocialShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the parameter it fills, so changing a view's class in
        // the layout makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag on the root view, which sits in slot 0 and is held in the factLayout
        // field.
        this.factLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value with the single bit 0x1 before the first
                // pass.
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
        // No variables are stored, so every id is reported as accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change reports always return false and never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags so that hasPendingBindings turns false; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
