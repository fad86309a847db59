/*
 * Binds a consent dialog layout that has no bound variables: it only locates the logo, buttons and
 * text views and hands them to DialogActionBinding. The single dirty bit 0x1, set by
 * invalidateAll, is cleared by the next executeBindings, which applies nothing else. After that,
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class ConsentBindingImpl extends DialogActionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;

    // set bits mark bindings that still have to be applied
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 9, and slot 0 holds the root view.
        sViewsWithIds.put(R.id.iv_app_logo, 1);
        sViewsWithIds.put(R.id.rl_consent, 2);
        sViewsWithIds.put(R.id.btn_consent_yes, 3);
        sViewsWithIds.put(R.id.btn_consent_no, 4);
        sViewsWithIds.put(R.id.tv_consent_goto_setting, 5);
        sViewsWithIds.put(R.id.tv_consent_privacy, 6);
        sViewsWithIds.put(R.id.tv_consent_question, 7);
        sViewsWithIds.put(R.id.tv_app_name, 8);
        sViewsWithIds.put(R.id.tv_privacy_text, 9);
    }

    public ConsentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine id-mapped views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order, so slot 4 comes
        // before slot 3 and slot 8 before slot 5. Changing the ids above means changing these
        // indexes to match.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // The root is kept in this class rather than in the superclass. As the only view without
        // an id entry, it alone has its tag cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Nothing is bound, so the pass only clears the flags under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
