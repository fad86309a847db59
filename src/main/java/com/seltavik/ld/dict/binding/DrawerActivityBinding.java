/*
 * Binds a drawer screen that has an included navigation layout, a toolbar, a background view, an
 * ad banner and a RecyclerView. The RecyclerView's adapter comes from a drawer view model. Calling
 * setVariable with id 37, or setDrawerViewModel directly, stores the model; executeBindings then
 * takes its getAdapter() result and sets it on the RecyclerView. invalidateAll sets flag 0x4 and
 * also invalidates navigationContainer, and every executeBindings pass ends by running the
 * included navigation binding.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class DrawerActivityBinding extends DrawerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. Slot 0 is the DrawerLayout, whose navigation_layout include lands
        // in slot 6. Slots 4, 5, 7 and 8 come from the ids below, and slots 1 to 3 are the two
        // RelativeLayouts and the RecyclerView.
        sIncludes.setIncludes(0, new String[]{"navigation_layout"},
            new int[]{6},
            new int[]{R.layout.navigation_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.adViewLayout, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }
    // views
    private final android.widget.RelativeLayout contentLayout;
    private final android.widget.RelativeLayout toolbarLayout;

    public DrawerActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DrawerActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves index 0 for the navigation field that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.seltavik.ld.dict.binding.NavigationViewBinding) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Resets the tag to null on each view that was picked out by slot index rather than by id.
        this.recyclerView.setTag(null);
        this.drawerLayout.setTag(null);
        this.toolbarLayout = (android.widget.RelativeLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is part of the 0x6 mask, so the next pass also
                // resets the adapter.
                mDirtyFlags = 0x4L;
        }
        // Marks the included binding for a full refresh as well, so executeBindingsOn updates it
        // in the same pass.
        navigationContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can be pending while this one is not, so both are checked.
        if (navigationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id accepted here. Any other id returns false and leaves
        // drawerViewModel unchanged.
        if (37 == variableId) {
            setDrawerViewModel((com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets flag 1 so the next executeBindings() recomputes the adapter, then notifies listeners for id 37.
     */
    @Override
    public void setDrawerViewModel(com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel DrawerViewModel) {
        this.drawerViewModel = DrawerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((com.seltavik.ld.dict.binding.NavigationViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.seltavik.ld.dict.binding.NavigationViewBinding Navigation, int fieldId) {
        // fieldId 0 means every property of the included binding changed. Flag 0x1 keeps
        // hasPendingBindings true but does not reset the adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel drawerViewModel = this.drawerViewModel;
        // Starts as null, so a missing view model leaves the RecyclerView with no adapter.
        com.seltavik.ld.dict.archit.adapter.CategoryAdapter drawerViewModelAdapter = null;


        // 0x6 combines flag 1 (view model set) and flag 2 (full refresh). For example, after
        // setDrawerViewModel dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the adapter is fetched. A
        // navigation-only change of 0x1 gives 0x1 & 0x6 = 0 and skips the adapter.
        if ((dirtyFlags & 0x6L) != 0) {



                if (drawerViewModel != null) {
                    drawerViewModelAdapter = drawerViewModel.getAdapter();
                }
        }
        // Uses the same mask, so the adapter is set, or cleared to null, only when it was just
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerView.setAdapter(drawerViewModelAdapter);
        }
        // Runs the included navigation binding's pending work on every pass, whatever the flags
        // are.
        executeBindingsOn(navigationContainer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): drawerViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
