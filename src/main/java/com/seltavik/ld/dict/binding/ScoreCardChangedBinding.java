/*
 * Builds the score card binding by mapping the tagged views of the inflated layout into an array
 * and passing each one, cast, to the base constructor. After construction the lookup tags are
 * removed and a first rebind is requested. The dirtyFlags value is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, with no views written,
 * because the layout declares no variables.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.databinding.ActivityScoreCardChangedBinding;

/**
 * Binding for the score card layout with no variables: it only finds the views. Slot 0 is the
 * root; slots 1 to 50 are the views tagged binding_1 to binding_50, in the order of the base
 * class's fields.
 */
public class ScoreCardChangedBinding extends ActivityScoreCardChangedBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public ScoreCardChangedBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 51 slots, the root plus 50 tagged views; no id map is given, so every view is
        // found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, null));
    }

    private ScoreCardChangedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; slots are passed in index order, from 1 to 50, with
        // TextView casts only where the base expects text.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (View) bindings[39]
                , (View) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[45]
                , (View) bindings[46]
                , (View) bindings[47]
                , (View) bindings[48]
                , (TextView) bindings[49]
                , (View) bindings[50]
                );
        // The tags only served to find the views, so they are cleared, as in the other bindings.
        root.setTag(null);
        // Starts at 1 because slot 0, the root, was handled just above.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // setRootTag marks the root as owned by this binding, so that later lookups on the view
        // return it.
        setRootTag(root);
        // Moves dirtyFlags from its all-ones start to 1 and schedules the one initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since the only thing to mark is a full rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any field, since nothing observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; hasPendingBindings then reports false until the
        // next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
