/*
 * View binding for a puzzle screen that maps 24 slots from the layout. It hands 23 of them to
 * BaseGameBinding and keeps the root RelativeLayout itself. It has no bound variables or
 * observable slots, so executeBindings has nothing to set. The dirty flags only record whether the
 * first pass has run.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class PuzzleGameBinding extends BaseGameBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Every non-root view is found by id in slots 1 to 23, with the root at slot 0, which gives
     * the 24 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.quille, 2);
        sViewsWithIds.put(R.id.dracoinImage, 3);
        sViewsWithIds.put(R.id.getquille, 4);
        sViewsWithIds.put(R.id.breakedimageslayout, 5);
        sViewsWithIds.put(R.id.image1, 6);
        sViewsWithIds.put(R.id.image2, 7);
        sViewsWithIds.put(R.id.image3, 8);
        sViewsWithIds.put(R.id.image4, 9);
        sViewsWithIds.put(R.id.image5, 10);
        sViewsWithIds.put(R.id.image6, 11);
        sViewsWithIds.put(R.id.image7, 12);
        sViewsWithIds.put(R.id.image8, 13);
        sViewsWithIds.put(R.id.image9, 14);
        sViewsWithIds.put(R.id.movesTextView, 15);
        sViewsWithIds.put(R.id.btnLayout, 16);
        sViewsWithIds.put(R.id.reset, 17);
        sViewsWithIds.put(R.id.share, 18);
        sViewsWithIds.put(R.id.help, 19);
        sViewsWithIds.put(R.id.main_image, 20);
        sViewsWithIds.put(R.id.timer, 21);
        sViewsWithIds.put(R.id.adViewLayout, 22);
        sViewsWithIds.put(R.id.adView, 23);
    }
    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;
    public PuzzleGameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PuzzleGameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseGameBinding's parameter order, not slot order. For example, slot 23
        // (adView) comes first and slot 1 (main) is seventeenth. The 0 means no observable slots.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[23]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[19]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[20]
                , (TextView) bindings[15]
                , (TextView) bindings[2]
                , (Button) bindings[17]
                , (Button) bindings[18]
                , (TextView) bindings[21]
        );
        // The root is cast from slot 0 and its tag is cleared before setRootTag links the root
        // view to this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing, so callers see every variable as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no field change is ever handled here.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only takes and clears the flags. After one pass, hasPendingBindings returns false until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
