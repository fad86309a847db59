/*
 * Binds a drawer screen made of an included navigation layout, a category list, a toolbar and an
 * ad banner, reusing the DrawerActivityBindingBase fields. Construction maps seven slots from the
 * inflated root and stores the included navigation binding in navigationContainer. No variables
 * are bound. invalidateAll, hasPendingBindings and executeBindings also act on
 * navigationContainer, so the included layout is refreshed and reported together with this one. A
 * whole-object change reported for local field 0 sets flag 0x1.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class CategoryListBinding2 extends DrawerActivityBindingBase  {

    /**
     * The 7 is the total slot count and must match the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that slot 0, the DrawerLayout root, includes navigation_layout, and that its
        // binding is stored in slot 3, which the constructor casts to NavigationViewBinding.
        sIncludes.setIncludes(0, new String[]{"navigation_layout"},
            new int[]{3},
            new int[]{R.layout.navigation_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.categorylist, 4);
        sViewsWithIds.put(R.id.adViewLayout, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }
    // views
    private final android.widget.RelativeLayout mainLayout;

    public CategoryListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CategoryListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives the single observed field that onFieldChange handles its index
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.seltavik.ld.dict.util.ExpandableListViewAnimated) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.seltavik.ld.dict.binding.NavigationViewBinding) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.drawerLayout.setTag(null);
        // This inner RelativeLayout gets no public field; it is kept only so its tag can be
        // cleared.
        this.mainLayout = (android.widget.RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full-refresh bit and is nonzero, so hasPendingBindings reports
                // true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so the executeBindingsOn call in the next pass
        // refreshes all of it.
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
        // The included layout can have pending work while this binding's own flags are clear, so
        // both are checked.
        if (navigationContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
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
        // fieldId 0 means every property of the observed object changed. Any other id is ignored
        // and returns false, so no rebind is requested.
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
        // The dirty flags read above select nothing here; each pass only runs the included
        // binding's pending work.
        executeBindingsOn(navigationContainer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): null
    flag mapping end*/
}
