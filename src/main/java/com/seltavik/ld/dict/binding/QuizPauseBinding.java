/*
 * Fills the view fields of QuizLayoutBaseBinding for a quiz screen that has no bound variables or
 * expressions. The public constructor asks mapBindings for 25 slots: slot 0 is the root and slots
 * 1 to 24 are the ids in the static table. The private constructor casts each slot to its field
 * type and schedules a first rebind, which only clears the pending flag.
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
import com.google.android.gms.ads.AdView;

public class QuizPauseBinding extends QuizLayoutBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot index that the private constructor reads back; changing an
        // index here without changing the matching cast yields the wrong view or a
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_text, 1);
        sViewsWithIds.put(R.id.bottomlayoutt, 2);
        sViewsWithIds.put(R.id.bottomlayout, 3);
        sViewsWithIds.put(R.id.sound, 4);
        sViewsWithIds.put(R.id.timer_bg, 5);
        sViewsWithIds.put(R.id.timer, 6);
        sViewsWithIds.put(R.id.pause, 7);
        sViewsWithIds.put(R.id.hintLayout, 8);
        sViewsWithIds.put(R.id.hint, 9);
        sViewsWithIds.put(R.id.skip, 10);
        sViewsWithIds.put(R.id.loadingText, 11);
        sViewsWithIds.put(R.id.txtquiz, 12);
        sViewsWithIds.put(R.id.ques_no, 13);
        sViewsWithIds.put(R.id.of, 14);
        sViewsWithIds.put(R.id.tot_question, 15);
        sViewsWithIds.put(R.id.Option_one, 16);
        sViewsWithIds.put(R.id.Option_two, 17);
        sViewsWithIds.put(R.id.Option_three, 18);
        sViewsWithIds.put(R.id.Option_four, 19);
        sViewsWithIds.put(R.id.transparent, 20);
        sViewsWithIds.put(R.id.pauseLayout, 21);
        sViewsWithIds.put(R.id.resume, 22);
        sViewsWithIds.put(R.id.adViewLayout, 23);
        sViewsWithIds.put(R.id.adView, 24);
    }

    private long mDirtyFlags;

    public QuizPauseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private QuizPauseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 19 (Option_four)
        // comes first, then 16, 18 and 17 for options one, three and two, and slot 0, the root,
        // becomes rootLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[19],
                (ImageView) bindings[16],
                (ImageView) bindings[18],
                (ImageView) bindings[17],
                (AdView) bindings[24],
                (LinearLayout) bindings[23],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[2],
                (Button) bindings[9],
                (RelativeLayout) bindings[8],
                (TextView) bindings[11],
                (RelativeLayout) bindings[0],
                (TextView) bindings[14],
                (Button) bindings[7],
                (LinearLayout) bindings[21],
                (TextView) bindings[13],
                (Button) bindings[22],
                (Button) bindings[10],
                (Button) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[15],
                (ImageView) bindings[20],
                (RelativeLayout) bindings[12]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices because there are no variables; it only marks that a rebind is
            // pending.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value ignored, and the call still reports it as
        // handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole rebind and no view is updated, so hasPendingBindings
            // turns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }
}
