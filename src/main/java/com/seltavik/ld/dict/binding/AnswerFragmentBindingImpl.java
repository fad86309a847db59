/*
 * Binds a layout of two labels, three text fields and two buttons to a WordViewModel and routes
 * clicks to a ConversionViewModel. Setters and model notifications only mark stale parts as bits
 * in mDirtyFlags and ask for a rebind. executeBindings then consumes those bits and pushes just
 * the matching texts into the views. Typed text returns to the model's third, fourth and fifth
 * texts through the three InverseBindingListener fields. Listeners are attached once, on the full
 * refresh the constructor schedules with invalidateAll, while handleClick fetches the current view
 * model on every click.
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

public class AnswerFragmentBindingImpl extends AnswerFragmentBindingBase implements ClickHandler.ClickCallback {

    /**
     * Given to mapBindings as the include table; it is null since no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 8 to 12 of the bindings array to views looked up by id, after slots 0 to 7
     * used by the views the bindings write to. Each slot here must match the cast the private
     * constructor applies to it.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Stores what the user types in editText1 as the model's third text. When the model then
     * reports the change, the rebind's setText sees the same text and, as
     * TextViewBindingAdapter.setText does, leaves the view unchanged, so the edit does not echo
     * back.
     */
    private androidx.databinding.InverseBindingListener mEditTextListener1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText1);

            // A single read of the field makes the null check and the setter call refer to one
            // model.
            WordViewModel wordViewModel = wordModel;
            boolean wordViewModelJavaLangObjectNull = false;

            wordViewModelJavaLangObjectNull = (wordViewModel) != (null);
            // If no model is set, the typed text is discarded.
            if (wordViewModelJavaLangObjectNull) {

                wordViewModel.setThirdText(textValue);
            }
        }
    };
    /**
     * editText2 feeds the model's fourth text the same way.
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
     * editText3 feeds the model's fifth text the same way.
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
     * text, 0x8 third text, 0x10 fourth text, 0x20 full refresh. The initial all-ones value is
     * replaced by 0x20 when the constructor calls invalidateAll. After construction every access
     * is inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    /**
     * Each ClickHandler's number is the sourceId that handleClick receives for that listener.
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
     * Casts the 13 slots mapBindings filled and passes them in the base constructor's parameter
     * order. The 1 tells the base that one local object is observed, the word model that
     * setWordModel registers in slot 0.
     */
    private AnswerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The views in slots 0 to 7 have their tags cleared, and setRootTag links the root view to
        // this binding.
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
        mClickListener1 = new ClickHandler(this, 1);
        // mClickListener1 carries source 1 and goes to button1, which calls calculate;
        // mClickListener2 carries source 2 and goes to button2, which calls reset.
        mClickListener2 = new ClickHandler(this, 2);
        // Called only after both listener fields exist, because the full refresh it sets up
        // attaches them.
        invalidateAll();
    }

    public AnswerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds 13 views under root, slots 0 to 12, with sViewsWithIds supplying slots 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Replaces all pending bits with 0x20. Every mask in executeBindings contains 0x20, so nothing
     * that was pending is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set, until executeBindings clears them.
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
     * Dispatches on the same variable ids the setters notify with; an unknown id changes nothing
     * and yields false.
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
     * 0x2 appears in no mask in executeBindings, so setting the view model changes no view.
     * handleClick reads the field when clicked, so the new value applies from the next click.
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
        // Re-targets the observer in local slot 0 to the new model so its field changes arrive in
        // onFieldChange; 0x1 then causes all five texts to be read again.
        updateRegistration(0, WordModel);
        this.wordModel = WordModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Local slot 0 holds the word model, the only observed object; other slots return false.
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
     * Maps a field id to its dirty bit and returns true so a rebind gets scheduled. Id 0 stands
     * for the whole object and sets 0x1, refreshing all five texts. Unlisted ids return false; the
     * first and second texts have no branch, so the two labels refresh only on 0x1 or 0x20.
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
     * Copies and zeroes the dirty bits inside the lock, so changes that arrive while views are
     * being written set new bits and are picked up by a later pass.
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

        // 0x3d covers all bits but 0x2. For example, a fourth-text change gives 0x10, which passes
        // only the 0x31 test, so only getFourthText is called and only editText2 is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            if (((dirtyFlags & 0x21L) != 0)) {

                // A null model leaves every string null, and null is passed on to the views.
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
        // One mask, 0x21, drives both labels, so they are updated together.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, wordModelFirstText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, wordModelSecondText);
        }
        // 0x20 is set only by invalidateAll, so this block runs on full refreshes and not on model
        // changes. Each watcher receives only the inverse listener; the three nulls are the
        // before, on and after change hooks.
        if ((dirtyFlags & 0x20L) != 0) {

            this.button1.setOnClickListener(mClickListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener2);
            this.button2.setOnClickListener(mClickListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener3);
        }
        // A field is written when its own bit, 0x1 or 0x20 is present. 0x29 covers editText1 and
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
     * Looks up the view model when the click happens; with none set, or for an unlisted sourceId,
     * nothing is called.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        com.seltavik.ld.dict.archit.viewmodel.ConversionViewModel viewModel1 = viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            // Reached from button1 through mClickListener1.
            case 1: {

                viewModelJavaLangObjectNull = viewModel1 != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel1.calculate();
                }
                break;
            }
            // Reached from button2 through mClickListener2.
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
