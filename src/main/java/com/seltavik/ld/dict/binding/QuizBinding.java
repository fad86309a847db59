/*
 * Binds the quiz screen layout to typed view fields. A static table gives 23 named views slots 1
 * to 23, and mapBindings fills a 24-slot array from the root view. The constructor passes every
 * slot, including the root at slot 0, to QuizBindingBase in that class's parameter order rather
 * than slot order. No variables or observed fields are bound. The dirty flags only record whether
 * a rebind is pending, and executeBindings clears them without touching any view.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class QuizBinding extends QuizBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource id to slot; for example R.id.Option_four is put at 18, so bindings[18] becomes
     * the optionFour argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quiz_question, 1);
        sViewsWithIds.put(R.id.quiz_question_image, 2);
        sViewsWithIds.put(R.id.bottomlayoutt, 3);
        sViewsWithIds.put(R.id.bottomlayout, 4);
        sViewsWithIds.put(R.id.sound, 5);
        sViewsWithIds.put(R.id.timer_bg, 6);
        sViewsWithIds.put(R.id.timer, 7);
        sViewsWithIds.put(R.id.pause, 8);
        sViewsWithIds.put(R.id.skip, 9);
        sViewsWithIds.put(R.id.txtquiz, 10);
        sViewsWithIds.put(R.id.ques_no, 11);
        sViewsWithIds.put(R.id.of, 12);
        sViewsWithIds.put(R.id.tot_question, 13);
        sViewsWithIds.put(R.id.loadingText, 14);
        sViewsWithIds.put(R.id.Option_one, 15);
        sViewsWithIds.put(R.id.Option_two, 16);
        sViewsWithIds.put(R.id.Option_three, 17);
        sViewsWithIds.put(R.id.Option_four, 18);
        sViewsWithIds.put(R.id.transparent, 19);
        sViewsWithIds.put(R.id.pauseLayout, 20);
        sViewsWithIds.put(R.id.resume, 21);
        sViewsWithIds.put(R.id.adViewLayout, 22);
        sViewsWithIds.put(R.id.adView, 23);
    }

    public QuizBinding(DataBindingComponent bindingComponent, View root) {
        // 24 covers slots 0 to 23, and 23 is the largest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private QuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in QuizBindingBase's parameter order, not in slot order: the first four
        // are 18, 15, 17 and 16, for options four, one, three and two. Slot 0, the root
        // RelativeLayout, lands in quizLayout. If the id table or the parameter list changes, both
        // must be updated together.
        super(bindingComponent, root, 0
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (AdView) bindings[23]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[12]
                , (Button) bindings[8]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (Button) bindings[21]
                , (Button) bindings[9]
                , (Button) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (ImageView) bindings[19]
                , (RelativeLayout) bindings[10]
                );
        // quizLayout holds the root from slot 0, so this clears the root's binding tag before
        // setRootTag attaches this binding to it.
        this.quizLayout.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed and no change asks for a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock that invalidateAll also uses keeps
            // hasPendingBindings consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
