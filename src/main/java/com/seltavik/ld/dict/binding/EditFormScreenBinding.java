/*
 * Connects a word edit form to two models: a WordViewModel whose strings fill, and are filled by,
 * the text fields, and an HpCalculatorViewModel that receives four button clicks. Model setters
 * and property-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, calls only the getters whose bits are set, and writes only the
 * matching views. Edits in the five inputs flow back through InverseBindingListeners to the form
 * model's setters. Click listeners and text watchers are attached once, on the pass after
 * invalidateAll.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

/**
 * Binds WordViewModel fields two-way to five edit texts and two text views, and sends four button
 * clicks to the detail model.
 */
public class EditFormScreenBinding extends EditFormBinding implements ClickHandler.ClickCallback {


    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views found by resource id and placed in slots 12 to 16, after the tagged slots 0 to 11;
     * scrollView, allViews, buttonLayout, adViewLayout and adView come from here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put( R.id.scrollview,12);
        VIEWS_WITH_IDS.put( R.id.allViews,13);
        VIEWS_WITH_IDS.put( R.id.btnLayout,14);
        VIEWS_WITH_IDS.put( R.id.adViewLayout,15);
        VIEWS_WITH_IDS.put( R.id.adView,16);
    }

    // listeners

    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * Each ClickHandler carries the id later passed to handleClick. The fields are final and built
     * once in the constructor, so listeners attached on the first pass stay valid for the
     * binding's life.
     */
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    private  InverseBindingListener wordInputandroidTextAttrChanged;

    /**
     * Each listener writes one edit text back into the matching WordViewModel setter.
     */
    private  InverseBindingListener meaningInputandroidTextAttrChanged;

    private  InverseBindingListener exampleInputandroidTextAttrChanged;

    private  InverseBindingListener pronunciationInputandroidTextAttrChanged;

    private  InverseBindingListener noteInputandroidTextAttrChanged;


    // 0x1: formModel, 0x2: detailModel, 0x4..0x40: formModel properties, 0x80: initial bind
    private long mDirtyFlags = -1L;

    public EditFormScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 17 slots: 0 is the root layout, 1 to 11 come from binding tags, and 12 to
        // 16 come from VIEWS_WITH_IDS.
        this (bindingComponent, root, mapBindings (bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private EditFormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable, the form model, is tracked in local field
        // 0.
        super( bindingComponent, root, 1
                , (com.google.android.gms.ads.AdView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[11]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[10]
                , (android.widget.ScrollView) bindings[12]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[6]
        );
        // Only views found by binding tag have their tag cleared; the five id-mapped views keep
        // theirs.
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.saveButton.setTag(null);
        this.deleteButton.setTag(null);
        this.rootLayout.setTag(null);
        this.editButton.setTag(null);
        this.shareButton.setTag(null);
        this.wordInput.setTag(null);
        this.meaningInput.setTag(null);
        this.exampleInput.setTag(null);
        this.pronunciationInput.setTag(null);
        this.noteInput.setTag(null);
        setRootTag( root);
        // bindings
        wordInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of formModel.word
                //         is formModel.setWord((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString( wordInput);
                // localize variables for thread safety
                // formModel != null
                boolean formModelJavaLangObjectNull = false;
                // formModel
                com.seltavik.ld.dict.archit.model.WordViewModel formModel = mFormModel;



                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {




                    // If setWord raises property 12, bit 0x8 schedules setText on wordInput. The
                    // adapter leaves the view untouched when its text already matches, so the edit
                    // does not echo back into the field.
                    formModel.setWord(callbackArg_0);
                }
            }
        };
        meaningInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of formModel.meaning
                //         is formModel.setMeaning((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString( meaningInput);
                // localize variables for thread safety
                // formModel != null
                boolean formModelJavaLangObjectNull = false;
                // formModel
                com.seltavik.ld.dict.archit.model.WordViewModel formModel = mFormModel;



                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {




                    formModel.setMeaning(callbackArg_0);
                }
            }
        };
        exampleInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of formModel.example
                //         is formModel.setExample((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString( exampleInput);
                // localize variables for thread safety
                // formModel != null
                boolean formModelJavaLangObjectNull = false;
                // formModel
                com.seltavik.ld.dict.archit.model.WordViewModel formModel = mFormModel;



                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {




                    formModel.setExample(callbackArg_0);
                }
            }
        };
        pronunciationInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of formModel.pronunciation
                //         is formModel.setPronunciation((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString( pronunciationInput);
                // localize variables for thread safety
                // formModel != null
                boolean formModelJavaLangObjectNull = false;
                // formModel
                com.seltavik.ld.dict.archit.model.WordViewModel formModel = mFormModel;



                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {




                    formModel.setPronunciation(callbackArg_0);
                }
            }
        };
        noteInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of formModel.note
                //         is formModel.setNote((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString( noteInput);
                // localize variables for thread safety
                // formModel != null
                boolean formModelJavaLangObjectNull = false;
                // formModel
                com.seltavik.ld.dict.archit.model.WordViewModel formModel = mFormModel;



                formModelJavaLangObjectNull = (formModel) != (null);
                if (formModelJavaLangObjectNull) {




                    formModel.setNote(callbackArg_0);
                }
            }
        };
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        // Sets the first-bind bit, so the first executeBindings attaches listeners and watchers
        // and copies every form string into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every read and write mask below except the detailModel bit, so
                // this bit alone triggers a full pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unhandled bit counts as pending until executeBindings clears it, including 0x2 from
        // a detail model change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 37: detailModel, 18: formModel
        if (37 == variableId) {
            setDetailModel((com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel) variable);
        }
        else if (18 == variableId) {
            setFormModel((com.seltavik.ld.dict.archit.model.WordViewModel) variable);
        }
        else {
            // Any other id stores nothing and returns false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailModel(com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel DetailModel) {
        // Bit 0x2 schedules a rebind, but executeBindings writes no view from detailModel, so that
        // pass only clears bits; the new model takes effect at the next click.
        this.mDetailModel = DetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setFormModel(com.seltavik.ld.dict.archit.model.WordViewModel FormModel) {
        // updateRegistration drops the listener on the previous form model and observes the new
        // one in local field 0, so its property changes arrive in onFieldChange; passing null only
        // stops observing.
        updateRegistration(0, FormModel);
        this.mFormModel = FormModel;
        synchronized(this) {
            // 0x1 is in every form mask, so a new form model rereads and rewrites all seven text
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFormModel((com.seltavik.ld.dict.archit.model.WordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit and returns true so the base class requests a rebind. Id
     * 0 means every property changed and reuses bit 0x1, the same bit as a new model. Ids 9, 12,
     * 13, 14 and 15 set 0x4, 0x8, 0x10, 0x20 and 0x40 in turn.
     */
    private boolean onChangeFormModel(com.seltavik.ld.dict.archit.model.WordViewModel FormModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // pronunciation
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // word
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // note
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // example
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // meaning
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unlisted property id returns false, so no rebind is requested for values this layout
        // does not show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a property change during this pass
            // sets new bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // detailModel
        com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel detailModel = mDetailModel;
        // formModel != null
        boolean formModelJavaLangObjectNull = false;
        // formModel
        com.seltavik.ld.dict.archit.model.WordViewModel formModel = mFormModel;
        java.lang.String formModelNote = null;
        java.lang.String formModelExample = null;
        java.lang.String formModelMeaning = null;
        java.lang.String formModelPronunciation = null;
        java.lang.String formModelLabelText = null;
        java.lang.String formModelValueText = null;
        java.lang.String formModelWord = null;

        // When formModel is null the strings below stay null, so a pass with 0x1 or 0x80 set
        // writes null text into all seven views and clears them.
        formModelJavaLangObjectNull = (formModel) != (null);
        // 0xfd is every bit except 0x2, so a change to detailModel alone reads nothing from the
        // form model.
        if ((dirtyFlags & 0xfdL) != 0) {


            if (formModelJavaLangObjectNull) {
                // Each getter runs only if its own property bit, 0x1 or 0x80 is set. Label and
                // value text have no property bit of their own, so they are reread only on a new
                // model, a full property change or the first pass.
                if ((dirtyFlags & 0x81L) != 0) {

                        // read formModel.labelText and formModel.valueText
                        formModelLabelText = formModel.getLabelText();
                        formModelValueText = formModel.getValueText();
                }
                if ((dirtyFlags & 0x89L) != 0) {

                        // read formModel.word
                        formModelWord = formModel.getWord();
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read formModel.meaning
                        formModelMeaning = formModel.getMeaning();
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        // read formModel.pronunciation
                        formModelPronunciation = formModel.getPronunciation();
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        // read formModel.example
                        formModelExample = formModel.getExample();
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        // read formModel.note
                        formModelNote = formModel.getNote();
                }
            }
        }
        // Each write below uses the same mask as its read, so a view is set only in a pass where
        // its string was fetched.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, formModelLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, formModelValueText);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Button mapping: editButton sends id 1 to resetPair, saveButton sends 2 to
            // calculateHpPair, shareButton sends 3 to resetTriple, and deleteButton sends 4 to
            // calculateHpTriple.
            this.saveButton.setOnClickListener(mCallback2);
            this.deleteButton.setOnClickListener(mCallback4);
            this.editButton.setOnClickListener(mCallback1);
            this.shareButton.setOnClickListener(mCallback3);
            // Only the inverse listener is passed; with the three other callbacks null, the
            // watcher does nothing except report changes back to the form model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, wordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.meaningInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, meaningInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.exampleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, exampleInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pronunciationInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pronunciationInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noteInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // Example: when setWord raises id 12, dirtyFlags is 0x8. Both 0x8 & 0xfd and 0x8 &
            // 0x89 are nonzero while every other mask gives zero, so only getWord is called and
            // only this line writes a view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordInput, formModelWord);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meaningInput, formModelMeaning);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exampleInput, formModelExample);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pronunciationInput, formModelPronunciation);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, formModelNote);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mDetailModel to a local before the null check, so the check and the
        // call use the same reference; with no detail model a click does nothing.
        switch(sourceId) {
            case 1: {
                // detailModel
                com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.resetPair();
                }
                break;
            }
            case 2: {
                // detailModel
                com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.calculateHpPair();
                }
                break;
            }
            case 3: {
                // detailModel
                com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.resetTriple();
                }
                break;
            }
            case 4: {
                // detailModel
                com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel detailModel = mDetailModel;
                // detailModel != null
                boolean detailModelJavaLangObjectNull = false;



                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {




                    detailModel.calculateHpTriple();
                }
                break;
            }
        }
    }
}
