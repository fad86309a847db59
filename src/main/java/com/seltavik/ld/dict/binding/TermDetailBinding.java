/*
 * Binds the term-detail layout. A static table maps eighteen view ids to slots 1 to 18 of a
 * 19-slot array from mapBindings, and slot 0 holds the root RelativeLayout. The private
 * constructor casts the slots into ContentBinding's fields in that constructor's parameter order.
 * The layout has no variables or observed fields, so invalidateAll sets bit 0x1,
 * hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class TermDetailBinding extends ContentBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers must match the casts in the private constructor: adView maps to 18 and is
     * passed first, and adViewLayout maps to 17 and is passed second.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.detaillayout, 1);
        viewIds.put(R.id.termimagelayout, 2);
        viewIds.put(R.id.linearTopHeader, 3);
        viewIds.put(R.id.term_image, 4);
        viewIds.put(R.id.termname, 5);
        viewIds.put(R.id.termDetaillist, 6);
        viewIds.put(R.id.fav_iconLayout, 7);
        viewIds.put(R.id.bepro, 8);
        viewIds.put(R.id.middle_line, 9);
        viewIds.put(R.id.buttonslayout, 10);
        viewIds.put(R.id.previous, 11);
        viewIds.put(R.id.spk_layout, 12);
        viewIds.put(R.id.speak, 13);
        viewIds.put(R.id.autoplay, 14);
        viewIds.put(R.id.autoplaypause, 15);
        viewIds.put(R.id.next, 16);
        viewIds.put(R.id.adViewLayout, 17);
        viewIds.put(R.id.adView, 18);
    }

    /**
     * Dirty flags, guarded by this; every bit is set until the constructor calls invalidateAll.
     */
    private long vars = -1;

    public TermDetailBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 19, includes, viewIds));
    }

    private TermDetailBinding(DataBindingComponent component, View root, Object[] obj) {
        // Arguments follow ContentBinding's parameter order rather than slot order, so each cast
        // must match both the view type in that slot and the parameter's type; a mismatch throws
        // ClassCastException when the binding is created.
        super(component, root, 0
                , (AdView) obj[18]
                , (LinearLayout) obj[17]
                , (ImageView) obj[14]
                , (ImageView) obj[15]
                , (ImageView) obj[8]
                , (LinearLayout) obj[10]
                , (LinearLayout) obj[1]
                , (LinearLayout) obj[7]
                , (LinearLayout) obj[3]
                , (RelativeLayout) obj[0]
                , (LinearLayout) obj[9]
                , (Button) obj[16]
                , (Button) obj[11]
                , (ToggleButton) obj[13]
                , (RelativeLayout) obj[12]
                , (ExpandableListView) obj[6]
                , (ImageView) obj[4]
                , (RelativeLayout) obj[2]
                , (TextView) obj[5]
        );

        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            vars = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (vars != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = vars;
            vars = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as handled without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int nested) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }
}
