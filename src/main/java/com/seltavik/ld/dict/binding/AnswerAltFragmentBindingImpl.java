/*
 * Keeps a screen of two labels, three text fields and two buttons in step with a WordViewModel,
 * and sends button clicks to a ConversionViewModel. The setters and the model's change
 * notifications never touch views directly. They set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and writes only the texts they cover. Text
 * typed into the three fields flows back through the InverseBindingListener fields into the
 * model's third, fourth and fifth texts. Click listeners and text watchers are attached only on
 * the full refresh that the constructor schedules through invalidateAll, and handleClick looks up
 * the view model at click time.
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

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class AnswerAltFragmentBindingImpl extends AnswerFragmentBindingBase implements ClickHandler.ClickCallback {

    /**
     * Passed to mapBindings as the table of included layouts; it is null because this layout
     * includes none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 12 of the bindings array for views found by id; slots 0 to 7
     * hold the views whose tags the constructor clears. These slot numbers must agree with the
     * casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Copies text typed in editText1 into the model's third text; executeBindings attaches it on a
     * full refresh. When the model reports the change, the rebind writes the same text back, and
     * TextViewBindingAdapter.setText leaves the view alone when its text already matches, so the
     * edit does not loop.
     */
    private androidx.databinding.InverseBindingListener mEditTextListener1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText1);

            // Reading the field once keeps the null check and the setter call on the same model
            // even if setWordModel swaps it in between.
            WordViewModel wordViewModel = wordModel;
            boolean wordViewModelJavaLangObjectNull = false;

            wordViewModelJavaLangObjectNull = (wordViewModel) != (null);
            // With no model set, the typed text is dropped.
            if (wordViewModelJavaLangObjectNull) {

                wordViewModel.setThirdText(textValue);
            }
        }
    };
    /**
     * Same round trip for editText2 and the model's fourth text.
     */
    private androidx.databinding.InverseBindingListener mEditTextListener2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);

            WordViewModel wordViewModel = wordModel;
            boolean wordViewModelJavaLangObjectNull = false;

            wordViewModelJavaLangObjectNull = (wordViewModel) != (null);
            if (wordViewModelJavaLangObjectNull) {

                wordViewModel.setFourthText(textValue);
            }
        }
    };
    /**
     * Same round trip for editText3 and the model's fifth text.
     */
    private androidx.databinding.InverseBindingListener mEditTextListener3 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);

            WordViewModel wordViewModel = wordModel;
            boolean wordViewModelJavaLangObjectNull = false;

            wordViewModelJavaLangObjectNull = (wordViewModel) != (null);
            if (wordViewModelJavaLangObjectNull) {

                wordViewModel.setFifthText(textValue);
            }
        }
    };
    /**
     * Dirty bits: 0x1 word model replaced or changed as a whole, 0x2 view model set, 0x4 fifth
     * text, 0x8 third text, 0x10 fourth text, 0x20 full refresh. It starts with every bit set, and
     * the constructor's invalidateAll replaces that with 0x20. After construction it is read and
     * written only inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    /**
     * Built in the constructor; the number given to each ClickHandler is the sourceId that
     * handleClick switches on.
     */
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.allViews, 8);
        sViewsWithIds.put(R.id.answer_layout, 9);
        sViewsWithIds.put(R.id.btnLayout, 10);
        sViewsWithIds.put(R.id.adViewLayout, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }

    /**
     * Receives the 13 views mapBindings found and hands them to the base constructor in its
     * parameter order. The 1 is the number of observed local fields, matching the single slot 0
     * that setWordModel registers the model under.
     */
    private AnswerAltFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.gms.ads.AdView) bindings[12]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (Button) bindings[6]
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[7]
                , (EditText) bindings[1]
        );
        // Clears the tag of each view the bindings write to, slots 0 to 7; setRootTag then ties
        // the root view to this binding.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.button1.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.rootLayout.setTag(null);
        this.button2.setTag(null);
        this.editText3.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickHandler(this, 2);
        // mClickListener1 carries source 2 and mClickListener2 carries source 1. executeBindings
        // gives button1 mClickListener2, so button1 calls calculate and button2 calls reset.
        mClickListener2 = new ClickHandler(this, 1);
        // Runs after both listener fields are assigned, so the full refresh it requests has
        // listeners to attach.
        invalidateAll();
    }

    public AnswerAltFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Looks up 13 views under root, one per slot the private constructor casts, using
        // sViewsWithIds for slots 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Overwrites rather than ORs. 0x20 is part of every mask executeBindings tests, so the full
     * pass also covers any bits it replaces.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter call or model change until executeBindings takes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id, using the same ids the setters pass to notifyPropertyChanged;
     * for any other id nothing is set and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.seltavik.ld.dict.archit.viewmodel.ConversionViewModel) variable);
        } else if (18 == variableId) {
            setWordModel((WordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only 0x2, which no mask in executeBindings tests, so no view changes. handleClick reads
     * viewModel on every click, so the new one is used from the next click on.
     */
    @Override
    public void setViewModel(com.seltavik.ld.dict.archit.viewmodel.ConversionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setWordModel(WordViewModel WordModel) {
        // Moves observation in local slot 0 to the new model so that its notifications reach
        // onFieldChange; bit 0x1 then makes the next pass re-read all five texts.
        updateRegistration(0, WordModel);
        this.wordModel = WordModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Only local slot 0, the word model, is observed; a change reported from any other slot counts
     * as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWordModel((WordViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a model field id into a dirty bit, and returning true makes the binding schedule a
     * rebind. Id 0 means the whole object changed and maps to 0x1, which re-reads all five texts.
     * Any other id returns false, and no branch covers the first or second text, so textView1 and
     * textView2 change only on 0x1 or 0x20.
     */
    private boolean onChangeWordModel(WordViewModel WordModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 9) {
            // fifth text
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 12) {
            // third text
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 13) {
            // fourth text
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change arriving during the pass
     * sets fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wordModelFirstText = null;
        String wordModelSecondText = null;
        String wordModelThirdText = null;
        String wordModelFourthText = null;
        com.seltavik.ld.dict.archit.viewmodel.ConversionViewModel ViewModel = viewModel;
        WordViewModel wordModel = this.wordModel;
        String wordModelFifthText = null;

        // 0x3d is every bit except 0x2, since the view model feeds no text. For example, a
        // third-text change leaves dirtyFlags at 0x8, which passes only the 0x29 test, so only
        // thirdText is read and only editText1 is written.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x21L) != 0)) {

                // With no model set, the strings stay null and null is what the views are given.
                if (wordModel != null) {
                    // read wordModel.firstText
                    wordModelFirstText = wordModel.getFirstText();
                    // read wordModel.secondText
                    wordModelSecondText = wordModel.getSecondText();
                }
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                if (wordModel != null) {
                    // read wordModel.thirdText
                    wordModelThirdText = wordModel.getThirdText();
                }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                if (wordModel != null) {
                    // read wordModel.fifthText
                    wordModelFifthText = wordModel.getFifthText();
                }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                if (wordModel != null) {
                    // read wordModel.fourthText
                    wordModelFourthText = wordModel.getFourthText();
                }
            }
        }
        // The first and second texts share mask 0x21, so both labels are always written together.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, wordModelFirstText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, wordModelSecondText);
        }
        // Only invalidateAll sets 0x20, so listeners and watchers are attached on a full refresh
        // and never when only the model changes. Each watcher gets only the inverse listener; the
        // three null arguments are the before, on and after text hooks.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button1.setOnClickListener(mClickListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener2);
            this.button2.setOnClickListener(mClickListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener3);
        }
        // Each field is written when its own bit, 0x1 or 0x20 is set. 0x29 covers editText1 and
        // the third text, 0x31 covers editText2 and the fourth, and 0x25 covers editText3 and the
        // fifth.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText1, wordModelThirdText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, wordModelFourthText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, wordModelFifthText);
        }
    }

    /**
     * Dispatches by sourceId, with the view model read at click time; if none is set, or for a
     * sourceId not listed, a click does nothing.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        com.seltavik.ld.dict.archit.viewmodel.ConversionViewModel viewModel1 = viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            // Source 1 comes from button1's listener.
            case 1: {

                viewModelJavaLangObjectNull = viewModel1 != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel1.calculate();
                }
                break;
            }
            // Source 2 comes from button2's listener.
            case 2: {

                viewModelJavaLangObjectNull = viewModel1 != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel1.reset();
                }
                break;
            }
        }
    }

}
