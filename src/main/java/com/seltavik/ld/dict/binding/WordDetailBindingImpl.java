/*
 * Keeps four text fields in step with a WordInfo's word, example, meaning and image url, and sends
 * two button clicks to calculate or reset on an OhmsLawViewModel. Setters and model notifications
 * set bits in mDirtyFlags and request a rebind, and executeBindings consumes the bits and updates
 * only the matching fields. Typed text returns to the model through four inverse listeners. Each
 * time a view model is set, BindingAdapters.addQueryWatcher is applied to all four fields with it.
 * Click listeners and text watchers are attached only on the full refresh the constructor
 * schedules.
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

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class WordDetailBindingImpl extends WordDetailBindingBase implements ClickHandler.ClickCallback {

    /**
     * Given to mapBindings as the include table; it is null because nothing is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 7 to 12 to views found by id: the two labels, the block layout, the button
     * row, the ad container and the ad view. Slots 0 to 6 hold the views whose tags the
     * constructor clears, and every slot must match its cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Copies text typed in editText1 into the model's word. If the model then reports the change,
     * the rebind writes the same text back, and TextViewBindingAdapter.setText skips a view whose
     * text already matches.
     */
    private androidx.databinding.InverseBindingListener mEditTextListener1 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText1);

            // One read of the field keeps the null check and the setter call on the same model.
            WordInfo wordInfo = wordModel;
            boolean wordModelJavaLangObjectNull = false;

            wordModelJavaLangObjectNull = (wordInfo) != (null);
            // With no model set, the typed text is dropped.
            if (wordModelJavaLangObjectNull) {

                wordInfo.setWord(textValue);
            }
        }
    };
    /**
     * editText2 feeds the model's example the same way.
     */
    private androidx.databinding.InverseBindingListener mEditTextListener2 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);

            WordInfo wordInfo = wordModel;
            boolean wordModelJavaLangObjectNull = false;

            wordModelJavaLangObjectNull = (wordInfo) != (null);
            if (wordModelJavaLangObjectNull) {

                wordInfo.setExample(textValue);
            }
        }
    };
    /**
     * editText3 feeds the model's meaning the same way.
     */
    private androidx.databinding.InverseBindingListener mEditTextListener3 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);

            WordInfo wordInfo = wordModel;
            boolean wordModelJavaLangObjectNull = false;

            wordModelJavaLangObjectNull = (wordInfo) != (null);
            if (wordModelJavaLangObjectNull) {

                wordInfo.setMeaning(textValue);
            }
        }
    };
    /**
     * editText4 feeds the model's image url the same way.
     */
    private androidx.databinding.InverseBindingListener mEditTextListener4 = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText4);

            WordInfo wordInfo = wordModel;
            boolean wordModelJavaLangObjectNull = false;

            wordModelJavaLangObjectNull = (wordInfo) != (null);
            if (wordModelJavaLangObjectNull) {

                wordInfo.setImageUrl(textValue);
            }
        }
    };
    /**
     * Dirty bits: 0x1 model replaced or changed as a whole, 0x2 view model set, 0x4 image url, 0x8
     * word, 0x10 meaning, 0x20 example, 0x40 full refresh. It starts with all bits set until the
     * constructor's invalidateAll replaces them with 0x40. After construction it is accessed only
     * under synchronized (this).
     */
    private long mDirtyFlags = -1;

    /**
     * The number given to each ClickHandler is the sourceId that handleClick switches on.
     */
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView1, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.block, 9);
        sViewsWithIds.put(R.id.btnLayout, 10);
        sViewsWithIds.put(R.id.adViewLayout, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }

    private WordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the base constructor's order. editText1 is slot 2, editText2 slot 4,
        // editText3 slot 3 and editText4 slot 1, so a field's number and its slot differ.
        // answerLayout gets null because no slot holds it, and the 1 counts the single observed
        // local field, the word model in slot 0.
        super(bindingComponent, root, 1
                , (com.google.android.gms.ads.AdView) bindings[12]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (Button) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , null
        );
        // Clears the tags of slots 0 to 6, the views the bindings write to; textView1 and
        // textView2 are found by id and never written.
        this.button1.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.rootLayout.setTag(null);
        this.button2.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickHandler(this, 2);
        // mClickListener1 carries source 2 and mClickListener2 carries source 1. button1 receives
        // mClickListener2, which calls calculate, and button2 receives mClickListener1, which
        // calls reset.
        mClickListener2 = new ClickHandler(this, 1);
        // Comes after both listeners exist, since the full refresh it schedules attaches them.
        invalidateAll();
    }

    public WordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 13 slots, 0 to 12, as the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Overwrites pending bits with 0x40. Every mask in executeBindings includes 0x40, so one full
     * pass covers whatever was pending.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any setter or model change until executeBindings takes the bits.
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
     * Dispatches on the same ids the setters pass to notifyPropertyChanged; any other id sets
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((OhmsLawViewModel) variable);
        } else if (18 == variableId) {
            setWordModel((WordInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x2 is tested only inside mask 0x42, which reapplies the query watchers with the new view
     * model; handleClick reads the field directly on each click.
     */
    @Override
    public void setViewModel(OhmsLawViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setWordModel(WordInfo WordModel) {
        // Moves observation in local slot 0 to the new model so that its field changes reach
        // onFieldChange; 0x1 then refreshes all four fields.
        updateRegistration(0, WordModel);
        this.wordModel = WordModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Only local slot 0, the word model, is observed; other slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeWordModel((WordInfo) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a WordInfo field id to its bit and returns true so a rebind is scheduled. Id 0, a
     * whole-object change, maps to 0x1 and re-reads all four fields. Any other id returns false
     * and updates nothing.
     */
    private boolean onChangeWordModel(WordInfo WordModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            // image url
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 10) {
            // word
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 32) {
            // meaning
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 20) {
            // example
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so a change arriving mid-pass sets fresh bits
     * for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String wordModelImageUrl = null;
        String wordModelExample = null;
        com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel ViewModel = viewModel;
        WordInfo wordModel = this.wordModel;
        String wordModelWord = null;
        String wordModelMean = null;

        // 0x7d is every bit except 0x2. For example, replacing the model sets 0x1, which passes
        // all four read masks, so word, example, meaning and image url are all read and written.
        // The 0x40 listener block and the 0x42 watcher block are skipped in that case.
        if ((dirtyFlags & 0x7dL) != 0) {


            if (((dirtyFlags & 0x45L) != 0)) {

                // A null model leaves the strings null, and null is passed to the views.
                if (wordModel != null) {
                    // read wordModel.imageUrl
                    wordModelImageUrl = wordModel.getImageUrl();
                }
            }
            if (((dirtyFlags & 0x61L) != 0)) {

                if (wordModel != null) {
                    // read wordModel.example
                    wordModelExample = wordModel.getExample();
                }
            }
            if (((dirtyFlags & 0x49L) != 0)) {

                if (wordModel != null) {
                    // read wordModel.word
                    wordModelWord = wordModel.getWord();
                }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                if (wordModel != null) {
                    // read wordModel.mean
                    wordModelMean = wordModel.getMeaning();
                }
            }
        }
        // Only invalidateAll sets 0x40, so listeners and watchers are attached on a full refresh
        // and not on model changes. Each watcher gets only its inverse listener, with null before,
        // on and after hooks.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button1.setOnClickListener(mClickListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mEditTextListener4);
            this.button2.setOnClickListener(mClickListener1);
        }
        // A field is written when its own bit, 0x1 or 0x40 is set. 0x49 covers the word into
        // editText1, 0x61 the example into editText2, 0x51 the meaning into editText3, and 0x45
        // the image url into editText4.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText1, wordModelWord);
        }
        // 0x42 means the view model was set or a full refresh is due. For example, setViewModel
        // alone leaves 0x2, which fails the 0x7d test, so no text is read. It reaches only this
        // block, which passes the current view model, possibly null, to addQueryWatcher for each
        // of the four fields.
        if ((dirtyFlags & 0x42L) != 0) {

            BindingAdapters.addQueryWatcher(this.editText1, ViewModel);
            BindingAdapters.addQueryWatcher(this.editText2, ViewModel);
            BindingAdapters.addQueryWatcher(this.editText3, ViewModel);
            BindingAdapters.addQueryWatcher(this.editText4, ViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, wordModelExample);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, wordModelMean);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, wordModelImageUrl);
        }
    }

    /**
     * Reads the view model at click time; with none set, or for an unlisted sourceId, a click does
     * nothing.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel viewModel1 = viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch (sourceId) {
            // Source 1 arrives from button1 through mClickListener2.
            case 1: {

                viewModelJavaLangObjectNull = viewModel1 != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel1.calculate();
                }
                break;
            }
            // Source 2 arrives from button2 through mClickListener1.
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
