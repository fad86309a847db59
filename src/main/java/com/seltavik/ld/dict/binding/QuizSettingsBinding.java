/*
 * Binds a quiz settings layout that has no bindable variables. The constructor takes the 18 views
 * that mapBindings finds and passes them to the superclass. The binding lifecycle methods track
 * only a single full-rebind bit. executeBindings only clears the pending bit and writes nothing
 * into the views.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class QuizSettingsBinding extends ActivitySelectCategoryForQuizBinding {

    // Views not associated via binding
    private static final IncludedLayouts sIncludes = null;
    /**
     * All slots except 0 come from this ID map; slot 0 is the root, the only tagged view, whose
     * tag the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_all, 1);
        sViewsWithIds.put(R.id.chkboximg, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.dividerLayout, 4);
        sViewsWithIds.put(R.id.quizcategorylistview, 5);
        sViewsWithIds.put(R.id.gamemodetext, 6);
        sViewsWithIds.put(R.id.radioGroup1, 7);
        sViewsWithIds.put(R.id.radioMultiple, 8);
        sViewsWithIds.put(R.id.radioKnockout, 9);
        sViewsWithIds.put(R.id.seekbarbutton, 10);
        sViewsWithIds.put(R.id.seekbarLayout, 11);
        sViewsWithIds.put(R.id.bartext, 12);
        sViewsWithIds.put(R.id.ques_numbers, 13);
        sViewsWithIds.put(R.id.quizseekbar, 14);
        sViewsWithIds.put(R.id.quizme, 15);
        sViewsWithIds.put(R.id.adViewLayout, 16);
        sViewsWithIds.put(R.id.adView, 17);
    }

    /**
     * The constructor's invalidateAll replaces the initial all-ones value with 0x1, so
     * hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public QuizSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings
            (bindingComponent,
                root,
                18,
                sIncludes,
                sViewsWithIds));
    }

    private QuizSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed by position, so each bindings index must match the superclass
        // parameter order. For example, index 2 (chkboximg) is passed as the ImageView and index
        // 14 (quizseekbar) as the SeekBar.
        super(bindingComponent, root, 0
            , (AdView) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[13]
            , (ListView) bindings[5]
            , (TextView) bindings[15]
            , (SeekBar) bindings[14]
            , (RadioGroup) bindings[7]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (RelativeLayout) bindings[11]
            , (Button) bindings[10]
            , (RelativeLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

@Override
public void invalidateAll () {
        synchronized (this) {
        dirtyFlags = 0x1L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings () {
        synchronized (this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

/**
 * Every id, known or not, is reported as set, and the value is discarded.
 */
@Override
public boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
        }

@Override
protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
        }

@Override
protected void executeBindings() {
        // Taking and zeroing the flags under the lock is the only work done here; that is what
        // makes hasPendingBindings turn false after a rebind.
        long dirtyFlags = 0;
        synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
        }

        }
