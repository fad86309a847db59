/*
 * Binds a dialog made of a title, a divider, one text input and cancel and submit buttons, and it
 * has no data variables. It only locates the six views and exposes them through
 * DialogInputBinding's fields. Its dirty state is a single bit that invalidateAll sets and
 * executeBindings clears. As a result, hasPendingBindings turns false after a bind, while the
 * content of the views is left unchanged.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class DialogTitleBinding extends DialogInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public DialogTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped: slot 0 is the root RelativeLayout, and slots 1 to 5 come from the
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, DialogTitleBinding.sIncludes, DialogTitleBinding.sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Nothing is observed, since localFieldCount is 0, so no field change ever schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        DialogTitleBinding.sViewsWithIds.put(R.id.title, 1);
        DialogTitleBinding.sViewsWithIds.put(R.id.divider, 2);
        DialogTitleBinding.sViewsWithIds.put(R.id.catname, 3);
        DialogTitleBinding.sViewsWithIds.put(R.id.cancel, 4);
        DialogTitleBinding.sViewsWithIds.put(R.id.submit, 5);
    }

    private DialogTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: cancel 4, input 3, divider 2, root 0, submit 5, title 1.
        super(bindingComponent, root, 0, (Button)bindings[4], (EditText)bindings[3], (View)bindings[2], (RelativeLayout)bindings[0], (Button)bindings[5], (TextView)bindings[1]);
        // This value is replaced at once by invalidateAll, which sets the single pending bit and
        // requests the bind that clears it.
        this.mDirtyFlags = -1L;

        this.dialogRoot.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

}
