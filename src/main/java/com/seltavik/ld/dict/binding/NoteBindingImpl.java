/*
 * Connects a note layout to a WordInfo and an OhmsLawViewModel. Edits in the four edit texts flow
 * into the word model through one InverseBindingListener each. The word model's property changes
 * come back through onFieldChange as dirty bits, which executeBindings turns into setText calls.
 * Clicks on the two buttons go through ClickHandler ids to handleClick, which calls calculate or
 * reset on the view model. The views and both bound fields are inherited from
 * WordDetailBindingBase. This class fills them and keeps the dirty-bit bookkeeping, starting with
 * a full pass that invalidateAll forces in the constructor.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

public class NoteBindingImpl extends WordDetailBindingBase implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    /**
     * Slots 7 to 13 come from these ids, and slots 0 to 6 from the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topLayout, 7);
        viewsWithIds.put(R.id.textView1, 8);
        viewsWithIds.put(R.id.textView2, 9);
        viewsWithIds.put(R.id.block, 10);
        viewsWithIds.put(R.id.btnLayout, 11);
        viewsWithIds.put(R.id.adViewLayout, 12);
        viewsWithIds.put(R.id.adView, 13);
    }
    // listeners
    private androidx.databinding.InverseBindingListener editText1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the text of editText1 into the word; with no word model bound, the edit stays
            // only in the view.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText1);
            boolean wordModelJavaLangObjectNull = false;
            com.seltavik.ld.dict.archit.model.WordInfo wordModel = NoteBindingImpl.this.wordModel;
            wordModelJavaLangObjectNull = (wordModel) != (null);
            if (wordModelJavaLangObjectNull) {
                wordModel.setWord(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editText2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for editText2, which feeds example.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            boolean wordModelJavaLangObjectNull = false;
            com.seltavik.ld.dict.archit.model.WordInfo wordModel = NoteBindingImpl.this.wordModel;
            wordModelJavaLangObjectNull = (wordModel) != (null);
            if (wordModelJavaLangObjectNull) {
                wordModel.setExample(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editText3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for editText3, which feeds meaning.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText3);
            boolean wordModelJavaLangObjectNull = false;
            com.seltavik.ld.dict.archit.model.WordInfo wordModel = NoteBindingImpl.this.wordModel;
            wordModelJavaLangObjectNull = (wordModel) != (null);
            if (wordModelJavaLangObjectNull) {
                wordModel.setMeaning(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editText4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for editText4, which feeds imageUrl.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText4);
            boolean wordModelJavaLangObjectNull = false;
            com.seltavik.ld.dict.archit.model.WordInfo wordModel = NoteBindingImpl.this.wordModel;
            wordModelJavaLangObjectNull = (wordModel) != (null);
            if (wordModelJavaLangObjectNull) {
                wordModel.setImageUrl(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * In executeBindings, id 1 is attached to button1 and id 2 to button2.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public NoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 14 view slots, which the private constructor casts to the types
        // WordDetailBindingBase expects. They are passed in that constructor's parameter order,
        // not in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private NoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observable slot, which only the word model uses.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the lookup tags on the tagged views; setRootTag then attaches this binding to the
        // root view.
        this.button1.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.rootLayout.setTag(null);
        this.button2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        mCallback2 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        // Replaces the all-ones initial value with 0x40, which matches every branch of
        // executeBindings for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method here reads and writes the flags under this lock, so updates made during a
        // pass are kept for the next one.
        synchronized(this) {
            // 0x40 forces every binding to be applied again
            dirtyFlags = 0x40L;
        }
        // Defers executeBindings, so several setter calls can share one pass.
        requestRebind();
    }

    /**
     * @return true if the Binding has unprocessed pending runtime changes. False otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true even if only the view model bit 0x2 is set.
            return dirtyFlags != 0;
        }
    }
    /**
     * Sets and notifies dirty flags, only bind if the flags can affect the result.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 37 binds the OhmsLawViewModel and id 18 the WordInfo; any other id returns false.
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel) variable);
        }
        else if (18 == variableId) {
            setWordModel((com.seltavik.ld.dict.archit.model.WordInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel ViewModel) {
        // The view model is not registered for change notifications. Its 0x2 bit only makes
        // executeBindings hand the new model to addQueryWatcher for all four edit texts.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setWordModel(com.seltavik.ld.dict.archit.model.WordInfo WordModel) {
        // Moves the slot 0 registration to the new word model so its property changes reach
        // onFieldChange.
        updateRegistration(0, WordModel);
        this.wordModel = WordModel;
        synchronized(this) {
            // Bit 0x1 is in every word-model mask, so a new model rewrites all four edit texts,
            // with null when the model is null.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Reads viewModel at click time, so each button acts on whatever model is bound when it is
        // clicked; with no model the click is ignored.
        switch(sourceId) {
            case 1: {
                boolean mViewModelJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel mViewModel = this.viewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.calculate();
                }
                break;
            }
            case 2: {
                boolean mViewModelJavaLangObjectNull = false;
                com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel mViewModel = this.viewModel;
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {
                    mViewModel.reset();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the WordInfo registered in setWordModel, and its events are handled by
        // onChangeViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.seltavik.ld.dict.archit.model.WordInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.seltavik.ld.dict.archit.model.WordInfo ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets 0x1, like a new model does. The other
        // ids map to single properties: 33 to imageUrl, 10 to word, 32 to meaning and 20 to
        // example.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        // Other field ids schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
            // during this pass get their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every text starts as null, so a missing word model empties the edit texts.
        com.seltavik.ld.dict.archit.viewmodel.OhmsLawViewModel viewModel = this.viewModel;
        java.lang.String wordModelMeaning = null;
        java.lang.String wordModelImageUrl = null;
        boolean wordModelJavaLangObjectNull = false;
        com.seltavik.ld.dict.archit.model.WordInfo wordModel = this.wordModel;
        java.lang.String wordModelExample = null;
        java.lang.String wordModelWord = null;

        // 0x7d leaves out 0x2, so the word model is not read when only the view model changed.
        if ((dirtyFlags & 0x7dL) != 0) {
                wordModelJavaLangObjectNull = (wordModel) != (null);
            // Example: a change of meaning alone gives 0x10, which matches only 0x51. So only
            // getMeaning runs and only editText3 is rewritten.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (wordModelJavaLangObjectNull) {
                        // read wordModel.imageUrl
                        wordModelImageUrl = wordModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (wordModelJavaLangObjectNull) {
                        // read wordModel.word
                        wordModelWord = wordModel.getWord();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (wordModelJavaLangObjectNull) {
                        // read wordModel.example
                        wordModelExample = wordModel.getExample();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (wordModelJavaLangObjectNull) {
                        // read wordModel.meaning
                        wordModelMeaning = wordModel.getMeaning();
                    }
            }
        }
        // On a full pass only, attaches the click listeners and the inverse text listeners.
        if ((dirtyFlags & 0x40L) != 0) {
            this.button1.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText4androidTextAttrChanged);
            this.button2.setOnClickListener(mCallback2);
        }
        // The word goes to editText1; the other edit texts below take example, meaning and
        // imageUrl.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText1, wordModelWord);
        }
        // 0x42 matches on a full pass or after setViewModel, and the model passed here may be
        // null.
        if ((dirtyFlags & 0x42L) != 0) {
            com.seltavik.ld.dict.archit.binding.BindingAdapters.addQueryWatcher(this.editText1, viewModel);
            com.seltavik.ld.dict.archit.binding.BindingAdapters.addQueryWatcher(this.editText2, viewModel);
            com.seltavik.ld.dict.archit.binding.BindingAdapters.addQueryWatcher(this.editText3, viewModel);
            com.seltavik.ld.dict.archit.binding.BindingAdapters.addQueryWatcher(this.editText4, viewModel);
        }
        // Example goes to editText2 whenever its bit 0x20, 0x1 or 0x40 is set.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, wordModelExample);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, wordModelMeaning);
        }
        // ImageUrl goes to editText4 on 0x4, 0x1 or 0x40.
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, wordModelImageUrl);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wordModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): wordModel.imageUrl
        flag 3 (0x8L): wordModel.word
        flag 4 (0x10L): wordModel.meaning
        flag 5 (0x20L): wordModel.example
        flag 6 (0x40L): all
    flag mapping end*/
}
