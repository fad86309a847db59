/*
 * Binds the date-tabs layout. A static table maps eight view ids to slots 1 to 8 of the 9-slot
 * array that mapBindings fills, and slot 0 holds the root RelativeLayout. The private constructor
 * casts each slot into the matching DateTabsBinding field. The layout has no variables or observed
 * fields, so the dirty-flag cycle is minimal: invalidateAll sets one bit and requests a rebind,
 * hasPendingBindings reports that bit, and executeBindings only clears it.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class CalendarBinding extends DateTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each slot number here must stay below the array size 9 given to mapBindings and must match
     * the cast applied to that slot in the private constructor.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.dateLayout, 1);
        viewIds.put(R.id.arrow_left, 2);
        viewIds.put(R.id.selectDate, 3);
        viewIds.put(R.id.arrow_right, 4);
        viewIds.put(R.id.pager, 5);
        viewIds.put(R.id.title, 6);
        viewIds.put(R.id.adViewLayout, 7);
        viewIds.put(R.id.adView, 8);
    }

    /**
     * Dirty flags, guarded by this; every bit is set until the constructor's invalidateAll
     * replaces the value with 1.
     */
    private long vars = -1L;

    public CalendarBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 9, includes, viewIds));
    }

    private CalendarBinding(DataBindingComponent component, View root, Object[] obj) {
        super(component, root, 0
                , (AdView) obj[8]
                , (LinearLayout) obj[7]
                , (ImageView) obj[2]
                , (ImageView) obj[4]
                , (LinearLayout) obj[1]
                , (RelativeLayout) obj[0]
                , (ViewPager) obj[5]
                , (TextView) obj[3]
                , (PagerTabStrip) obj[6]
        );

        container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            vars=1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (vars!=0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only reads and clears the flags under the lock, because no view in this layout depends
        // on them.
        synchronized(this) {
            long dirtyFlags = vars;
            vars = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int nested) {
        // Nothing is observed here, so no field change ever marks this binding dirty.
        return false;
    }
}
