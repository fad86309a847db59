/*
 * Finds the help screen's views by resource id and exposes them through HelpAdBinding. With no
 * variables to bind, executeBindings only clears the dirty flag.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class HelpScreenBinding extends HelpAdBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * All four child views are found by id and placed in slots 1 to 4; slot 0 is the root layout,
     * which gives the 5-slot array used below.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.webviewhelp, 1);
        VIEWS_WITH_IDS.put(R.id.copyright, 2);
        VIEWS_WITH_IDS.put(R.id.adViewLayout, 3);
        VIEWS_WITH_IDS.put(R.id.adView, 4);
    }

    private long mDirtyFlags = -1L;

    public HelpScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private HelpScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.webkit.WebView) bindings[1]
        );
        // Only the root carries a binding tag to clear; the id-mapped views keep their tags.
        this.rootLayout.setTag(null);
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
        // Returns true for any id and keeps no value.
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
        // Clearing the flag makes hasPendingBindings report false after the first pass; no view is
        // written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
