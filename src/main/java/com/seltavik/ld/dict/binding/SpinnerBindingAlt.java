/*
 * Binds the spinner screen's answer views and two buttons to a WordViewModel item and a
 * ColorCodeViewModel. Setters and observer callbacks set bits in one dirty-flag word: 0x1 for the
 * item, 0x2 for the view model and 0x4 for a full rebind. executeBindings takes and clears that
 * word and refreshes the answer text and label when 0x1 or 0x4 is set, but attaches click
 * listeners only on 0x4. The item is observed as field 0, while the view model is only read when a
 * button is clicked.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.ColorCodeViewModel;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class SpinnerBindingAlt extends SpinnerBindingBase implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The answer TextViews and both buttons (slots 1 to 4) are not listed here; mapBindings fills
     * those slots from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allViews, 5);
        sViewsWithIds.put(R.id.strip1, 6);
        sViewsWithIds.put(R.id.strip2, 7);
        sViewsWithIds.put(R.id.strip3, 8);
        sViewsWithIds.put(R.id.tolerance, 9);
        sViewsWithIds.put(R.id.answer_layout, 10);
        sViewsWithIds.put(R.id.btnLayout, 11);
        sViewsWithIds.put(R.id.adViewLayout, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public SpinnerBindingAlt(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SpinnerBindingAlt(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is declared; index 0 is used for the item by setItem and
        // onFieldChange.
        super(bindingComponent, root, 1
                , (AdView) bindings[13]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (Button) bindings[3]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[4]
                , (Spinner) bindings[6]
                , (Spinner) bindings[7]
                , (Spinner) bindings[8]
                , (Spinner) bindings[9]
                );
        // Clears the tags on the views that mapBindings found by tag, and on the root, so that
        // setRootTag can then attach this binding to the root.
        this.answerText.setTag(null);
        this.answerLabel.setTag(null);
        this.button1.setTag(null);
        this.rootLayout.setTag(null);
        this.button2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        // Ids 1 and 2 identify the two buttons when handleClick runs; button1 receives mCallback1
        // and button2 receives mCallback2 in executeBindings.
        mCallback2 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        // Runs after the callbacks are created, so the first pass under bit 0x4 never attaches a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x4, which covers both the text update (mask 0x5)
                // and the listener setup.
                mDirtyFlags = 0x4L;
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
        // Only local field 0, the item, is observed; changes on any other index are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((WordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(WordViewModel Item, int fieldId) {
        // fieldId 0 sets the item bit and returns true, which schedules a rebind; other property
        // ids return false and cause no refresh.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 37 routes to setViewModel and 18 to setItem; for any other id nothing is stored and
            // false is returned.
            if (37 == variableId) {
                setViewModel((ColorCodeViewModel) variable);
            }
            else if (18 == variableId) {
                setItem((WordViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(ColorCodeViewModel viewModel) {
        // Flags bit 0x2 and notifies id 37, but no view depends on this bit; handleClick picks up
        // the new value at the next click.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setItem(WordViewModel item) {
        // Switches the observed field 0 registration to the new item before storing it, so later
        // changes on it come back through onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        com.seltavik.ld.dict.archit.viewmodel.ColorCodeViewModel viewModel = this.viewModel;
        com.seltavik.ld.dict.archit.model.WordViewModel item = this.item;

        String answerTextValue = null;
        java.lang.String answerLabelValue = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x5 is nonzero, so the texts
        // update; after setViewModel alone they are 0x2, and 0x2 & 0x5 is 0, so nothing changes.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no item, both values stay null and both TextViews are cleared.
                if (item != null) {
                    answerTextValue = item.getAnswerText();
                    answerLabelValue = item.getAnswerLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answerTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerLabel, answerLabelValue);
        }
        // Listeners are attached only on a full rebind, since the same two callback objects serve
        // for the binding's whole life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button1.setOnClickListener(mCallback1);
            this.button2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View view) {
        com.seltavik.ld.dict.archit.viewmodel.ColorCodeViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;



        // Clicks before a view model is set are ignored.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




            // Case 1 comes from button1's callback and case 2 from button2's; any other id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.onSelectionChanged();
                    break;
                }
                case 2: {
                    viewModel.reset();
                    break;
                }
            }
        }
    }
    // dirty flags: 0x1 item, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
