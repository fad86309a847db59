/*
 * Maps 13 layout slots into DetailLayoutBinding and binds a WordInfo both ways. Its word and
 * imageUrl fill answerInput and currentInput, and edits to those fields are written back to the
 * same properties. Its audioUrl is shown in titleText. Clicks on submitButton and clearButton go
 * through one ClickHandler callback and end in calculateResistance or goBack on the view model.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.ResistanceCalculatorViewModel;
import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.palaeontology.R;

/**
 * Binding for the voltage/current form. It keeps the two inputs, the title text and both buttons
 * in step with a WordInfo and a ResistanceCalculatorViewModel, using dirty bits that
 * executeBindings consumes.
 */
public class VoltageCurrentBinding extends DetailLayoutBinding implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Layout ids take slots 6 to 12; slots 1 to 5 are the bound views whose tags the constructor
     * clears, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.allViews, 6);
        sViewsWithIds.put(R.id.textViewvoltage, 7);
        sViewsWithIds.put(R.id.textViewcurrent, 8);
        sViewsWithIds.put(R.id.answer_layout, 9);
        sViewsWithIds.put(R.id.btnLayout, 10);
        sViewsWithIds.put(R.id.adViewLayout, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }
    /**
     * Source id 2; it is attached to clearButton and handleClick maps it to goBack.
     */
    private final View.OnClickListener firstClickListener;
    /**
     * Source id 1; it is attached to submitButton and handleClick maps it to calculateResistance.
     */
    private final View.OnClickListener secondClickListener;

    // listeners
    private androidx.databinding.InverseBindingListener voltageWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set the value
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(answerInput);
            WordInfo control = itemModel;
            boolean controlJavaNull = (control) != (null);
            if (controlJavaNull) {

                control.setWord(value);

            }
        }
    };
    /**
     * Copies currentInput's text into the item's imageUrl; the edit is dropped while no item is
     * set.
     */
    private androidx.databinding.InverseBindingListener currentWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            //  Set the value
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentInput);
            WordInfo control = itemModel;
            boolean controlJavaNull = (control) != (null);
            if (controlJavaNull) {

                control.setImageUrl(value);

            }
        }
    };

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10.
     */
    private long dirtyFlags = -1;
    public VoltageCurrentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots, one more than the highest slot index 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VoltageCurrentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailLayoutBinding's parameter order, not slot order. The 1 reserves
        // the observable slot that setItemModel uses for the item.
        super(bindingComponent, root, 1
                , (com.google.android.gms.ads.AdView) bindings[12]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (EditText) bindings[1]
        );
        // Tags on the five bound views and the root are cleared before setRootTag ties the root
        // view to this binding.
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.answerInput.setTag(null);
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
        this.currentInput.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        secondClickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 lies in every mask executeBindings tests, so the first pass fills all texts
            // and attaches both watchers and click listeners.
            dirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Id 37 goes to the view model and id 18 to the item, as in the calculator bindings; other
        // ids return false.
        if (37 == variableId) {
            setFragmentModel((ResistanceCalculatorViewModel) variable);
        }
        else if (18 == variableId) {
            setItemModel((WordInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentModel(ResistanceCalculatorViewModel FragmentModel) {
            // Bit 0x2 is in none of executeBindings' masks, so a new model changes no view;
            // handleClick reads this field when a button is clicked.
            this.fragmentModel = FragmentModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setItemModel(WordInfo ItemModel) {
        // Registration comes before assignment and moves slot 0's observation to the new item, so
        // its property changes reach onChangeItemModel.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((WordInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModel(WordInfo ItemModel, int fieldId) {
        // Field id 0 marks the whole item as changed. Id 33 sets 0x4, so only currentInput is
        // refreshed from getImageUrl through mask 0x15. Id 10 sets 0x8, so only answerInput is
        // refreshed from getWord through mask 0x19. titleText changes only on id 0 or a full pass;
        // unknown ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 33: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so bits raised during this pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResistanceCalculatorViewModel viewModel = fragmentModel;
        WordInfo itemModel = this.itemModel;
        String audio = null;
        String image = null;
        String word = null;
        // 0x1d is the union of 0x1, 0x4, 0x8 and 0x10, so a pass with only 0x2 set reads nothing
        // from the item.
        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: setItemModel gives 0x1, which passes 0x11, 0x15 and 0x19, so audioUrl,
            // imageUrl and word are all read. With a null item, all three stay null and null is
            // passed to setText.
            if (((dirtyFlags & 0x11L) != 0)) {
                        if (itemModel != null) {
                            // read itemModel.audioUrl
                            audio = itemModel.getAudioUrl();
                        }
            }
            if (((dirtyFlags & 0x15L) != 0)) {
                        if (itemModel != null) {
                            // read itemModel.imageUrl
                            image = itemModel.getImageUrl();
                        }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                        if (itemModel != null) {
                            // read itemModel.word
                            word = itemModel.getWord();
                        }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, audio);
        }
        // Watchers and click listeners are attached only on a full pass started by invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(secondClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, voltageWatcher);
            this.clearButton.setOnClickListener(firstClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerInput, word);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentInput, image);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from submitButton and id 2 from clearButton. If no model is set,
        // either click does nothing.
        switch(sourceId) {
            case 1: {
                // fragmentModel
                ResistanceCalculatorViewModel fragmentModel = this.fragmentModel;
                // fragmentModel != null
                boolean fragmentModelJavaLangObjectNull = (fragmentModel) != (null);
                if (fragmentModelJavaLangObjectNull) {


                    fragmentModel.calculateResistance();
                }
                break;
            }
            case 2: {
                // fragmentModel
                ResistanceCalculatorViewModel fragmentModel = this.fragmentModel;
                // fragmentModel != null
                boolean fragmentModelJavaLangObjectNull = (fragmentModel) != (null);
                if (fragmentModelJavaLangObjectNull) {


                    fragmentModel.goBack();
                }
                break;
            }
        }
    }
}
