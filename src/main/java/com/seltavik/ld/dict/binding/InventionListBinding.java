/*
 * Binds an item layout with a label, icon and three invention images to ImageListItemBinding,
 * without binding any data to them. The seven-slot bindings array is filled from the id table for
 * slots 1 to 6, with the root in slot 0, then cast into the parent's constructor order. Only the
 * dirty flag lives here: invalidateAll sets it and executeBindings clears it, so
 * hasPendingBindings is true only between those calls.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class InventionListBinding extends ImageListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.label_icon, 1);
        viewsWithIds.put(R.id.text_label, 2);
        viewsWithIds.put(R.id.imagesList, 3);
        viewsWithIds.put(R.id.invention1, 4);
        viewsWithIds.put(R.id.invention2, 5);
        viewsWithIds.put(R.id.invention3, 6);
    }
    private long dirtyFlags = -1;
    public InventionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private InventionListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the images list from slot 3 comes first and the
        // root from slot 0 sixth, matching ImageListItemBinding's constructor.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
