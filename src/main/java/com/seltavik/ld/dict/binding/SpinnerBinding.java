/*
 * Binds the spinner screen to a WordViewModel item and a ColorCodeViewModel: the item's answer
 * text and label fill two TextViews, and two buttons pass clicks to the view model. One dirty-flag
 * word is shared by the setters, the field-change callback and executeBindings. setItem sets 0x1,
 * setViewModel sets 0x2 and invalidateAll sets 0x4; executeBindings takes and clears the word,
 * then updates only the views those bits cover. The item is observed field 0, so its changes come
 * back through onFieldChange. Clicks read viewModel at click time, so a new view model needs no
 * view update.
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

public class SpinnerBinding extends SpinnerBindingBase implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 (answerText, answerLabel, button1, button2) are not in this table; mapBindings
     * takes them from the binding tags on those views, and the constructor then clears those tags.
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

    public SpinnerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed-field slot, which setItem and onFieldChange use as index 0 for
        // the item.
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
        // Clears the binding tags on the four tagged views and the root before setRootTag attaches
        // this binding to the root.
        this.answerText.setTag(null);
        this.answerLabel.setTag(null);
        this.button1.setTag(null);
        this.rootLayout.setTag(null);
        this.button2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        // button1 later gets the listener built with id 1 and button2 the one built with id 2;
        // handleClick switches on these ids.
        mCallback2 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        // The listeners exist before invalidateAll, so the first pass, driven by the 0x4 bit,
        // attaches non-null callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it is the only bit that attaches the click
                // listeners, and it also refreshes the texts.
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
        // Local field 0 is the item registered in setItem; any other id is not observed and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((WordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(WordViewModel Item, int fieldId) {
        // Only fieldId 0 marks the item dirty. Returning true makes the binding schedule a rebind;
        // any other property id returns false and leaves the views as they are.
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
            // Ids other than 37 and 18 return false; passing the wrong object type for either
            // throws ClassCastException at the cast.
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
        // Sets only bit 0x2, which no view update in executeBindings tests; the new view model
        // takes effect at the next click through handleClick.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setItem(WordViewModel item) {
        // Registers the new item as observed field 0, replacing any earlier registration, so its
        // later changes reach onChangeItem.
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
            // Because the flags are taken and zeroed under the lock, bits that a setter sets
            // during this pass are kept for the next one.
            mDirtyFlags = 0;
        }
        com.seltavik.ld.dict.archit.viewmodel.ColorCodeViewModel viewModel = this.viewModel;
        com.seltavik.ld.dict.archit.model.WordViewModel item = this.item;

        String answerTextValue = null;
        java.lang.String answerLabelValue = null;

        // 0x5 covers the item bit (0x1) and the full-rebind bit (0x4). After setItem alone the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the texts update, while 0x1 & 0x4 is 0, so the
        // listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // If the item is null, both values stay null and both TextViews are set to null.
                if (item != null) {
                    answerTextValue = item.getAnswerText();
                    answerLabelValue = item.getAnswerLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, answerTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerLabel, answerLabelValue);
        }
        // Only a full rebind attaches the listeners; the listener objects stay the same after
        // construction.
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



        // If no view model is set, a click does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




            // The ids match the callbacks built in the constructor, 1 for button1 and 2 for
            // button2; any other id falls through with no action.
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
