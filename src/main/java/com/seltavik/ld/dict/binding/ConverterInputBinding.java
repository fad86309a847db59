/*
 * Binds a word entry form to a WordViewModel in both directions and routes four button clicks to
 * an HpCalculatorViewModel. Setting a model, or a change notification from the registered form
 * model, sets bits in a shared dirty mask. executeBindings later takes a snapshot of that mask,
 * clears it and refreshes only the views whose bits are set. Five inverse listeners carry each
 * edit of an input field back into the matching setter on the form model. Clicks reach handleClick
 * through ClickHandler instances carrying ids 1 to 4.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class ConverterInputBinding extends EditFormBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are referenced but not bound to fixed slots 12 to 16 of the
     * bindings array; the tagged, bound views fill slots 0 to 11.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Inverse binding for the word field: it reads the current text and writes it into the form
     * model. When no form model is set, the edit stays only in the view. The four watchers below
     * follow the same pattern for their own field and setter.
     */
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(wordInput);
            WordViewModel formModel = ConverterInputBinding.this.mFormModel;
            if (formModel != null) {
                formModel.setWord(text);
            }
        }
    };

    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(meaningInput);
            WordViewModel formModel = ConverterInputBinding.this.mFormModel;
            if (formModel != null) {
                formModel.setMeaning(text);
            }
        }
    };

    private InverseBindingListener thirdTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(exampleInput);
            WordViewModel formModel = ConverterInputBinding.this.mFormModel;
            if (formModel != null) {
                formModel.setExample(text);
            }
        }
    };

    private InverseBindingListener fourthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(pronunciationInput);
            WordViewModel formModel = ConverterInputBinding.this.mFormModel;
            if (formModel != null) {
                formModel.setPronunciation(text);
            }
        }
    };

    private InverseBindingListener fifthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(noteInput);
            WordViewModel formModel = ConverterInputBinding.this.mFormModel;
            if (formModel != null) {
                formModel.setNote(text);
            }
        }
    };
    /**
     * Pending-update bits, read and written under the instance lock. 0x1 means the form model was
     * replaced or all its properties changed, 0x2 the detail model was replaced, 0x4 to 0x40 a
     * single form property changed, and 0x80 a full rebind. The initial -1 keeps
     * hasPendingBindings true until a pass clears the mask.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 12);
        sViewsWithIds.put(R.id.allViews, 13);
        sViewsWithIds.put(R.id.btnLayout, 14);
        sViewsWithIds.put(R.id.adViewLayout, 15);
        sViewsWithIds.put(R.id.adView, 16);
    }
    
    /**
     * Each listener is built once, so every full rebind reattaches the same objects; the number
     * given to each ClickHandler is the id that handleClick switches on.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;


    private ConverterInputBinding(DataBindingComponent bindingComponent,
                                  View view,
                                  Object[] bindings) {
        // The 1 reserves the single observable slot that setFormModel registers through
        // updateRegistration(0, ...). Each cast must match the view type at that slot of the
        // inflated layout, or construction throws ClassCastException.
        super(bindingComponent, view, 1
                , (AdView) bindings[16]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[14]
                , (Button) bindings[5]
                , (Button) bindings[11]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[4]
                , (Button) bindings[10]
                , (ScrollView) bindings[12]
                , (EditText) bindings[2]
                , (EditText) bindings[8]
                , (EditText) bindings[7]
                , (EditText) bindings[1]
                , (EditText) bindings[6]
        );
        // Clearing the tags that mapBindings used to find these views frees them; the root instead
        // gets the binding's tag through setRootTag, so the binding can be looked up from the root
        // view.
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
        setRootTag(view);
        clickListener1 = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        clickListener4 = new ClickHandler(this, 4);
        // Schedules the first pass with only the full-rebind bit, which makes that pass read every
        // form property and attach every listener.
        invalidateAll();
    }

    public ConverterInputBinding(DataBindingComponent bindingComponent, View view) {
        // 17 is the size of the bindings array, so it must cover slots 0 to 16, both the tagged
        // views and the ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits instead of adding to them, which is enough because
            // every mask tested in executeBindings includes 0x80.
            dirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout has no such variable;
        // a known id with a value of the wrong type fails at the cast.
        if (37 == variableId) {
            setDetailModel((HpCalculatorViewModel) variable);
        } else if (18 == variableId) {
            setFormModel((WordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailModel(HpCalculatorViewModel detailModel) {
        // The detail model is not registered for change notifications, and no mask in
        // executeBindings includes 0x2, because it is read only when a button is clicked. Setting
        // it just schedules a pass.
        this.mDetailModel = detailModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setFormModel(WordViewModel formModel) {
        // Registering in slot 0 drops the listener on any previous form model and subscribes to
        // the new one, so its property changes arrive in onFieldChange with localFieldId 0. A null
        // model just unregisters.
        updateRegistration(0, formModel);
        this.mFormModel = formModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean eventHandled = false;
        switch (localFieldId) {
            case 0:
                eventHandled = onChangeItemViewModel((WordViewModel) object, fieldId);
                break;

        }
        return eventHandled;
    }

    /**
     * Turns a form-model property id into its dirty bit. Id 0 means every property changed and
     * sets the same bit as replacing the model. Any other id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeItemViewModel(WordViewModel ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so bits set by another thread
        // while this pass runs are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HpCalculatorViewModel detailModel = this.mDetailModel;
        WordViewModel formModel = this.mFormModel;

        String formModelLabel = null;
        String formModelNote = null;
        String formModelWord = null;
        String formModelValue = null;
        String formModelPronounciation = null;
        String formModelMeaning = null;
        String formModelExample = null;

        // 0xfd covers every bit except 0x2, so a pass caused only by a new detail model reads
        // nothing. With a null form model the locals stay null and the text fields below are
        // cleared.
        if ((dirtyFlags & 0xfdL) != 0) {

            // Label and value have no property bit of their own, so they refresh only when the
            // whole model is replaced or changed, or on a full rebind.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (formModel != null) {
                        formModelLabel = formModel.getLabel();
                        formModelValue = formModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (formModel != null) {
                        formModelWord = formModel.getWord();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (formModel != null) {
                        formModelMeaning = formModel.getMeaning();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (formModel != null) {
                        formModelPronounciation = formModel.getPronunciation();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (formModel != null) {
                        formModelExample = formModel.getExample();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (formModel != null) {
                        formModelNote = formModel.getNote();
                    }
            }
        }
        if ((dirtyFlags & 0x81L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, formModelLabel);
            TextViewBindingAdapter.setText(this.valueText, formModelValue);
        }
        // The click listeners and text watchers never change, so they are attached only on the
        // full-rebind pass and later passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.saveButton.setOnClickListener(clickListener2);
            this.deleteButton.setOnClickListener(clickListener4);
            this.editButton.setOnClickListener(clickListener1);
            this.shareButton.setOnClickListener(clickListener3);
            // Passing only the inverse listener makes each user edit call that watcher's onChange,
            // which writes the text back into the form model.
            TextViewBindingAdapter.setTextWatcher(this.wordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.meaningInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.exampleInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.pronunciationInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fourthTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fifthTextWatcher);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.wordInput, formModelWord);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.meaningInput, formModelMeaning);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.exampleInput, formModelExample);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            TextViewBindingAdapter.setText(this.pronunciationInput, formModelPronounciation);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.noteInput, formModelNote);
        }
    }

    /**
     * The id comes from the clicked button's ClickHandler: 1 from the edit button calls resetPair,
     * 2 from save calls calculateHpPair, 3 from share calls resetTriple, and 4 from delete calls
     * calculateHpTriple. The detail model is read at click time, so a click before setDetailModel
     * does nothing.
     */
    @Override
    public final void handleClick(int id, View view) {
        switch(id) {
            case 1: {
                HpCalculatorViewModel detailModel = this.mDetailModel;
                boolean detailModelJavaLangObjectNull = false;
                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {

                    detailModel.resetPair();
                }
                break;
            }
            case 2: {
                HpCalculatorViewModel detailModel = this.mDetailModel;
                boolean detailModelJavaLangObjectNull = false;
                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {

                    detailModel.calculateHpPair();
                }
                break;
            }
            case 3: {
                HpCalculatorViewModel detailModel = this.mDetailModel;
                boolean detailModelJavaLangObjectNull = false;
                detailModelJavaLangObjectNull = (detailModel) != (null);
                if (detailModelJavaLangObjectNull) {

                    detailModel.resetTriple();
                }
                break;
            }
            case 4: {
                HpCalculatorViewModel detailModel = this.mDetailModel;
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
