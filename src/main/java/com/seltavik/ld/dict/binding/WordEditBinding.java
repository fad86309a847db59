/*
 * Two-way binding for a word edit form: seven EditTexts mirror seven string properties of an
 * observable WordViewModel, a TextView shows its title, and two buttons call into a
 * HeadLossViewModel presenter. Changes flow in as dirty bits from setViewModel, setPresenter and
 * onWordChange. executeBindings takes and clears those bits under the lock, reads only the
 * properties whose bits are set and writes them into the matching fields. In the other direction,
 * each field's InverseBindingListener writes the edited text back through the matching setter, and
 * ClickHandler routes button clicks into handleClick.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.HeadLossViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class WordEditBinding extends SearchFragmentBinding implements ClickHandler.ClickCallback {

    // Views not associated via binding
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout IDs to slots 11 to 15 of the 16-entry bindings array; slots 0 to 10 are the
     * tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.allViews, 12);
        sViewsWithIds.put(R.id.bottombtns, 13);
        sViewsWithIds.put(R.id.adViewLayout, 14);
        sViewsWithIds.put(R.id.adView, 15);
    }

    /**
     * Bits: 0x1 view model replaced or all fields changed, 0x2 presenter replaced, 0x4 option, 0x8
     * phrase, 0x10 keyword, 0x20 meaning, 0x40 question, 0x80 result, 0x100 word, 0x200 full
     * rebind. The title has no bit of its own.
     */
    private long dirtyFlags = -1L;

    public WordEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings
            (bindingComponent,
                root,
                16,
                sIncludes,
                sViewsWithIds));
    }

@Override
public void invalidateAll () {
        synchronized (this) {
        dirtyFlags = 0x200L;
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

@Override
public boolean setVariable (int variableId, Object variable) {
        boolean variableSet = true;
        // Id 37 sets the presenter and id 18 sets the view model; any other id returns false.
        if (37 == variableId) {
        setPresenter((HeadLossViewModel) variable);
        }
        else if (18 == variableId) {
        setViewModel((WordViewModel) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

@Override
public void setPresenter (HeadLossViewModel Presenter) {
        // Only the presenter is stored. It is read at click time in handleClick, and bit 0x2
        // appears in none of the masks in executeBindings.
        this.presenter = Presenter;
        synchronized (this) {
        dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
        }

@Override
public void setViewModel (WordViewModel ViewModel) {
        // updateRegistration points observation slot 0 at the new view model, so the view model's
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);this.viewModel = ViewModel;
        synchronized (this) {
        dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
        }

@Override
protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
        return onWordChange((WordViewModel) object, fieldId);
        }
        return false;
        }
/**
 * Translates a property id into the bit of the one field that shows it, so a single property
 * change rebinds only that field. Id 0 means all properties and sets 0x1; unknown ids return
 * false.
 */
private boolean onWordChange (WordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
        dirtyFlags |= 0x1L;
        }
        return true;
        }
        else if (fieldId == 9) {
        synchronized (this) {
        dirtyFlags |= 0x4L;
        }
        return true;
        }
        else if (fieldId == 12) {
        synchronized (this) {
        dirtyFlags |= 0x8L;
        }
        return true;
        }
        else if (fieldId == 13) {
        synchronized (this) {
        dirtyFlags |= 0x10L;
        }
        return true;
        }
        else if (fieldId == 14) {
        synchronized (this) {
        dirtyFlags |= 0x20L;
        }
        return true;
        }
        else if (fieldId == 15) {
        synchronized (this) {
        dirtyFlags |= 0x40L;
        }
        return true;
        }
        else if (fieldId == 16) {
        synchronized (this) {
        dirtyFlags |= 0x80L;
        }
        return true;
        }
        else if (fieldId == 17) {
        synchronized (this) {
        dirtyFlags |= 0x100L;
        }
        return true;
        }
        return false;
        }

/**
 * Local copies of presenter and viewModel are taken once, so the whole pass works on the same
 * objects even if a setter replaces a field meanwhile.
 */
@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
        HeadLossViewModel presenter = this.presenter;
        java.lang.String viewModelResult = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelWord = null;
        java.lang.String viewModelMeaning = null;
        java.lang.String viewModelKeyword = null;
        WordViewModel viewModel = this.viewModel;
        java.lang.String viewModelOption = null;
        java.lang.String viewModelPhrase = null;
        java.lang.String viewModelQuestion = null;

        // Mask 0x3fd is every bit except the presenter bit, so a presenter change alone reads no
        // property. Each inner mask combines 0x200, 0x1 and one field bit. For example, a change
        // of property 14 sets only 0x20, so only the 0x221 test passes and only getMeaning is
        // called.
        if ((dirtyFlags & 0x3fdL) != 0) {
                if ((dirtyFlags & 0x281L) != 0 && viewModel != null) {
                    // read viewModel.result
                    viewModelResult = viewModel.getResult();
                }
                // The title has no property bit, so it is refreshed only on a full rebind or when
                // the view model is replaced or reports that all fields changed.
                if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                    // read viewModel.phrase
                    viewModelPhrase = viewModel.getPhrase();
                }
                if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                    // read viewModel.question
                    viewModelQuestion = viewModel.getQuestion();
                }
                if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                    // read viewModel.option
                    viewModelOption = viewModel.getOption();
                }
                if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                    // read viewModel.meaning
                    viewModelMeaning = viewModel.getMeaning();
                }
                if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                    // read viewModel.word
                    viewModelWord = viewModel.getWord();
                }
                if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.wordView, viewModelTitle);
        }
        // Listeners and text watchers are installed once per full rebind; searchButton gets
        // listener 1 and addButton gets listener 2.
        if ((dirtyFlags & 0x200L) != 0) {
            this.addButton.setOnClickListener(mClickListener2);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, wordTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.keywordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, keyTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.meaningEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, listTextWatcher);
            this.searchButton.setOnClickListener(mClickListener1);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, optionTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.detailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phraseTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, questionTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.extraEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, resultTextWatcher);
        }
        // Each setText uses the same mask as the matching read above, so a field is written only
        // when its value was fetched; with a null view model the fields receive null.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, viewModelWord);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.keywordEdit, viewModelKeyword);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.meaningEdit, viewModelMeaning);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelOption);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.detailEdit, viewModelPhrase);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.noteEdit, viewModelQuestion);
        }
        // Example: after setViewModel the flags hold 0x1, so every mask that includes 0x1 passes
        // and all seven fields plus the title are refreshed. The listeners are left as they are
        // because 0x200 is clear.
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.extraEdit, viewModelResult);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener wordTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Writes the edited text of searchEdit into the word property; edits are dropped while
            // no view model is set. The six watchers below follow the same pattern, each with its
            // own field and setter.
            String word = TextViewBindingAdapter.getTextString(searchEdit);
            WordViewModel viewModel = WordEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setWord(word);
            }
        }
    };
    /**
     * Attached to keywordEdit; writes the keyword property.
     */
    private InverseBindingListener keyTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String keyword = TextViewBindingAdapter.getTextString(keywordEdit);
            WordViewModel viewModel = WordEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setKeyword(keyword);
            }
        }
    };
    /**
     * Attached to meaningEdit; writes the meaning property.
     */
    private InverseBindingListener listTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String meaning = TextViewBindingAdapter.getTextString(meaningEdit);
            WordViewModel viewModel = WordEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setMeaning(meaning);
            }
        }
    };
    /**
     * Attached to nameEdit; writes the option property.
     */
    private InverseBindingListener optionTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String option = TextViewBindingAdapter.getTextString(nameEdit);
            WordViewModel viewModel = WordEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setOption(option);
            }
        }
    };
    /**
     * Attached to detailEdit; writes the phrase property.
     */
    private InverseBindingListener phraseTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String phrase = TextViewBindingAdapter.getTextString(detailEdit);
            WordViewModel viewModel = WordEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPhrase(phrase);
            }
        }
    };
    /**
     * Attached to noteEdit; writes the question property.
     */
    private InverseBindingListener questionTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String question = TextViewBindingAdapter.getTextString(noteEdit);
            WordViewModel viewModel = WordEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setQuestion(question);
            }
        }
    };
    /**
     * Attached to extraEdit; writes the result property.
     */
    private InverseBindingListener resultTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String result = TextViewBindingAdapter.getTextString(extraEdit);
            WordViewModel viewModel = WordEditBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setResult(result);
            }
        }
    };
    private final android.view.View.OnClickListener mClickListener2;
    private final android.view.View.OnClickListener mClickListener1;
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {

        // Source 2 is addButton and calls presenter.calculate(); source 1 is searchButton and
        // calls presenter.reset(). Both are ignored while no presenter is set.
        switch(sourceId) {
            case 2: {
                // presenter.calculate()
                HeadLossViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.calculate();
                }
                break;
            }
            case 1: {
                // presenter.reset()
                HeadLossViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.reset();
                }
                break;
            }
        }
    }

    /**
     * localFieldCount 1 reserves the single observation slot used by the view model. Views are
     * passed to the superclass by position, so the bindings indexes must follow the parameter
     * order of its constructor.
     */
    private WordEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AdView) bindings[15]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[13]
            , (Button) bindings[10]
            , (EditText) bindings[7]
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (Button) bindings[9]
            , (ScrollView) bindings[11]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            );
        this.wordView.setTag(null);
        this.addButton.setTag(null);
        this.searchEdit.setTag(null);
        this.resultLayout.setTag(null);
        this.keywordEdit.setTag(null);
        this.meaningEdit.setTag(null);
        this.searchButton.setTag(null);
        this.nameEdit.setTag(null);
        this.detailEdit.setTag(null);
        this.noteEdit.setTag(null);
        this.extraEdit.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener2 = new ClickHandler(this, 2);
        mClickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    }
