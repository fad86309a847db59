/*
 * Binds a two-pane drawer layout that includes a navigation layout. Static tables tell mapBindings
 * to fill an 11-slot array. Slot 0 is the DrawerLayout root, slots 1 and 2 are the left and right
 * panes kept privately here, slot 5 is the included navigation binding, and the remaining slots
 * come from the view-id table. The layout's own variables bind nothing, so invalidating, checking
 * for pending work and executing bindings all forward to navigationLayout as well.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class ProgressDrawerBinding extends DrawerListBinding {
    /**
     * Sized to the same 11 slots as the mapBindings call; setIncludes(0, ...) registers the
     * include under the root view in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewIds;

    // Register the included navigation layout
    static {
        // The three arrays are parallel, with one entry per include: the tag name, the target slot
        // 5 and the layout to inflate.
        includes.setIncludes(0
                , new String[] {"navigation_layout"}
                , new int[] {5}
                , new int[] {R.layout.navigation_layout});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.bg, 4);
        viewIds.put(R.id.sync_progress_layout, 6);
        viewIds.put(R.id.progress_bar1, 7);
        viewIds.put(R.id.recycler_list, 8);
        viewIds.put(R.id.adViewLayout, 9);
        viewIds.put(R.id.adView, 10);
    }

    /**
     * Dirty bits, guarded by this: 0x1 is set when the included binding reports a whole-object
     * change, and 0x2 is set by invalidateAll.
     */
    private long vars = -1L;
    private final RelativeLayout leftPane;
    private final RelativeLayout rightPane;

    public ProgressDrawerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 11, includes, viewIds));
    }

    private ProgressDrawerBinding(DataBindingComponent component, View root, Object[] obj) {
        // A local field count of 1 gives the base one observable slot, id 0, which onFieldChange
        // routes to onChangeNavigation.
        super(component, root, 1
                , (AdView) obj[10]
                , (LinearLayout)obj[9]
                , (View)obj[4]
                , (DrawerLayout)obj[0]
                , (NavigationViewBinding)obj[5]
                , (ProgressBar)obj[7]
                , (RecyclerView)obj[8]
                , (RelativeLayout)obj[6]
                , (View)obj[3]
        );

        this.drawerLayout.setTag(null);
        this.leftPane = (RelativeLayout)obj[1];
        this.leftPane.setTag(null);
        this.rightPane = (RelativeLayout)obj[2];
        this.rightPane.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            vars = 2L;
        }
        // Invalidates the included binding too, so that a full rebind also refreshes its views.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (vars !=0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int nested) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((NavigationViewBinding) variable, nested);
        }
        return false;
    }

    /**
     * Only nested id 0 sets bit 0x1 and returns true to request a rebind; any other nested
     * property id returns false and is ignored.
     */
    private boolean onChangeNavigation(NavigationViewBinding navigation, int nested) {
        switch (nested) {
            case 0: {
                synchronized(this) {
                    vars |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock but never tested, so the included binding is
        // executed on every pass.
        synchronized(this) {
            dirtyFlags = vars;
            vars = 0;
        }

        // Only the included navigation layout has bindings to run
        executeBindingsOn(navigationLayout);
    }

}
