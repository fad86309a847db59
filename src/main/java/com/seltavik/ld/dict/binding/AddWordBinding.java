/*
 * Gives the add-word screen typed access to its views and binds no data to them. The public
 * constructor runs mapBindings over the inflated root to fill a 17-slot array. The private
 * constructor casts each slot into the matching AddWordBindingBase field and clears the root's
 * tag. invalidateAll then schedules a pass that only clears the dirty flag. No variables or
 * observed fields exist, so setVariable, onFieldChange and executeBindings do nothing beyond that
 * flag bookkeeping.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class AddWordBinding extends AddWordBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0, the layout root, is not listed
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.word, 2);
        sViewsWithIds.put(R.id.desciption, 3);
        sViewsWithIds.put(R.id.phonetics, 4);
        sViewsWithIds.put(R.id.meaning, 5);
        sViewsWithIds.put(R.id.synonym, 6);
        sViewsWithIds.put(R.id.antonym, 7);
        sViewsWithIds.put(R.id.usage, 8);
        sViewsWithIds.put(R.id.form, 9);
        sViewsWithIds.put(R.id.origin, 10);
        sViewsWithIds.put(R.id.era, 11);
        sViewsWithIds.put(R.id.rhyming, 12);
        sViewsWithIds.put(R.id.root, 13);
        sViewsWithIds.put(R.id.contribute, 14);
        sViewsWithIds.put(R.id.adViewLayout, 15);
        sViewsWithIds.put(R.id.adView, 16);
    }

    public AddWordBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 17 must exceed the highest index in sViewsWithIds (16), or mapBindings
        // has no slot in which to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AddWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout while slot 13 (R.id.root) becomes rootField, so the two
        // similarly named fields hold different views. The argument order must match
        // AddWordBindingBase's parameter list.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tag on the root layout. setRootTag then records this binding on the root view
        // so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits flag value with 0x1 and schedules the first pass.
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
        // Returns true from construction until the first executeBindings pass sets the flags to
        // zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables to store, so every id is reported as accepted and nothing else
        // happens.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever observed, so every change report returns false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock, so a flag set concurrently is
            // not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
