/*
 * Binds a list header layout whose only dynamic part is the RecyclerView adapter, read from a
 * CalculatorListViewModel. Setting the view model, directly or through setVariable with id 37,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the dirty bits
 * under the lock and hands the model's adapter to the list, or null when no model is set. The
 * other header views are only located by id and passed up to ListHeaderBinding.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class HeaderSearchBinding extends ListHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1, the root and the list, are
     * absent because they are found through their tags instead.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerTextView, 2);
        viewsWithIds.put(R.id.divider, 3);
        viewsWithIds.put(R.id.nomatchfound, 4);
        viewsWithIds.put(R.id.staplecat, 5);
        viewsWithIds.put(R.id.add, 6);
    }
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the constructor replaces the
     * initial -1 with 0x2 through invalidateAll.
     */
    private long dirtyFlags = -1;
    public HeaderSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private HeaderSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Clears the tags that were used to locate these views once they have been read.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        if (37 == variableId) {
            setListViewModel((com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel ListViewModel) {
        this.listViewModel = ListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
        com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel listViewModel = this.listViewModel;
        com.seltavik.ld.dict.adapter.CalculatorAdapter listViewModelAdapter = null;

        // Both bits lead to the same work, so a full invalidation also re-reads the adapter; with
        // a null model the list is given a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {


                if (listViewModel != null) {
                    // read listViewModel.getAdapter()
                    listViewModelAdapter = listViewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(listViewModelAdapter);
        }
    }
}
