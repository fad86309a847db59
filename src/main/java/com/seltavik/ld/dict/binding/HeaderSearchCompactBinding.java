/*
 * Binds the compact list header layout, whose one dynamic value is the RecyclerView's adapter
 * taken from a CalculatorListViewModel. A setter call, or setVariable with id 37, records dirty
 * bit 0x1 and asks for a rebind; executeBindings swaps the bits out under the lock, then passes
 * the adapter to the list. The static header views are matched by id to their own slots, in an
 * order that differs from HeaderSearchBinding, and handed to ListHeaderBinding.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class HeaderSearchCompactBinding extends ListHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Layout id to slot table for the static views; the cast order in the constructor must match
     * these slot numbers, or a cast to the wrong widget type fails.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.add, 2);
        viewsWithIds.put(R.id.staplecat, 3);
        viewsWithIds.put(R.id.headerTextView, 4);
        viewsWithIds.put(R.id.nomatchfound, 5);
        viewsWithIds.put(R.id.divider, 6);
    }
    private long dirtyFlags = -1;
    public HeaderSearchCompactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private HeaderSearchCompactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout and slot 1 the list, both outside the id table; the
        // rest follow the table above, e.g. the add button from slot 2 and the divider from slot
        // 6.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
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

        // Either a new model (0x1) or invalidateAll (0x2) triggers the adapter read; if no model
        // is set, the adapter stays null and the list ends up with no adapter.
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
