/*
 * Connects the word-entry layout to a WordViewModel for its texts and to an
 * EngineCalculatorViewModel for its two buttons. View model strings go out to TextViews and
 * EditTexts, user edits come back through inverse-binding listeners, and taps go through
 * handleClick. Every change path only records a bit in dirtyFlags under the instance lock and
 * requests a rebind. executeBindings then takes and clears the bits in one step and refreshes just
 * the matching views. The 0x80 bit set by invalidateAll, which the constructor calls, is the only
 * path that attaches listeners and watchers, so nothing typed reaches the view model before that
 * first pass.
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

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.EngineCalculatorViewModel;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

/**
 * Acts as ClickCallback for its own two ClickHandler instances, which report taps back with source
 * id 1 or 2.
 */
public class WordBindingAlt extends WordBindingBase implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    /**
     * Null here means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 12 to 16 for views found by resource id because they carry no binding expressions;
     * slots 0 to 11 come from binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.scrollview, 12);
        viewsWithIds.put(R.id.allViews, 13);
        viewsWithIds.put(R.id.bottombtns, 14);
        viewsWithIds.put(R.id.adViewLayout, 15);
        viewsWithIds.put(R.id.adView, 16);
    }

    /**
     * Two-way path for wordEdit: takes the edit's current text and passes it to setWord, or drops
     * it when no view model is bound.
     */
    private androidx.databinding.InverseBindingListener wordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(wordEdit);
            WordViewModel viewModel = WordBindingAlt.this.viewModel;
            if (viewModel != null) {
                viewModel.setWord(value);
            }
        }
    };

    /**
     * Two-way path for meaningEdit into setMeaning, with the same null check.
     */
    private androidx.databinding.InverseBindingListener meaningWatcher  = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(meaningEdit);
            WordViewModel viewModel = WordBindingAlt.this.viewModel;
            if (viewModel != null) {
                viewModel.setMeaning(value);
            }
        }
    };

    /**
     * Two-way path for exampleEdit into setExample.
     */
    private androidx.databinding.InverseBindingListener exampleWatcher  = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(exampleEdit);
            WordViewModel viewModel = WordBindingAlt.this.viewModel;
            if (viewModel != null) {
                viewModel.setExample(value);
            }
        }
    };
    /**
     * Two-way path for noteEdit into setNote.
     */
    private androidx.databinding.InverseBindingListener noteWatcher  = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEdit);
            WordViewModel viewModel = WordBindingAlt.this.viewModel;
            if (viewModel != null) {
                viewModel.setNote(value);
            }
        }
    };
    /**
     * Two-way path for sourceEdit into setSource.
     */
    private androidx.databinding.InverseBindingListener sourceWatcher  = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sourceEdit);
            WordViewModel viewModel = WordBindingAlt.this.viewModel;
            if (viewModel != null) {
                viewModel.setSource(value);
            }
        }
    };

    /**
     * ClickHandler with source id 1, attached to primaryButton during the first full refresh.
     */
    private final android.view.View.OnClickListener primaryClickListener;

    /**
     * ClickHandler with source id 2, attached to secondaryButton during the first full refresh.
     */
    private final android.view.View.OnClickListener secondaryClickListener;
    // runtime
    private long dirtyFlags = -1;

    /**
     * Collects 17 view references from the inflated root, in the slot order the layout fixes,
     * before handing them to the private constructor.
     */
    public WordBindingAlt(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private WordBindingAlt(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order, for example 0 rootLayout, 1 sourceEdit and 16 adView, has to match the
        // layout or the casts throw ClassCastException. A local field count of 1 reserves the
        // single observable slot 0 used for the view model.
        super(bindingComponent, root, 1
            , (AdView) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[14]
            , (Button) bindings[11]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[2]
            , (Button) bindings[10]
            , (ScrollView) bindings[12]
            , (EditText) bindings[1]
        );

        // Removes the binding tags from the twelve views located by tag; the five located by id
        // are not touched.
        this.titleView.setTag(null);
        this.wordView.setTag(null);
        this.pronunciationView.setTag(null);
        this.partOfSpeechView.setTag(null);
        this.secondaryButton.setTag(null);
        this.wordEdit.setTag(null);
        this.meaningEdit.setTag(null);
        this.exampleEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.noteEdit.setTag(null);
        this.primaryButton.setTag(null);
        this.sourceEdit.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        secondaryClickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        // Sets dirtyFlags from its all-ones initial value to 0x80, so the first pass binds every
        // view and attaches all listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, which is enough because every mask tested in executeBindings
        // includes 0x80.
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports pending work for any set bit, even the handler bit 0x2 that no view depends on.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 37 is passed to setHandler and 18 to setViewModel. Other ids give false and
        // leave the binding unchanged. A wrongly typed value for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
            if (37 == variableId) {
                setHandler((EngineCalculatorViewModel) variable);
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
    public void setHandler(EngineCalculatorViewModel Handler) {
        // Marks bit 0x2, yet no mask in executeBindings tests it; a handler set later still works
        // because handleClick reads the field on each tap.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setViewModel(WordViewModel ViewModel) {
        // Re-points observation slot 0 at the new view model, or clears it for null, before the
        // field is stored. Bit 0x1 then re-reads every view model string, and a null model leaves
        // them all null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; anything else returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WordViewModel) object, fieldId);
        }
        return false;
    }
    // each observed view model property marks the dirty bit of the edit field bound to it
    private boolean onChangeViewModel(WordViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, which appears in every per-field mask and so refreshes all nine
        // strings. True asks ViewDataBinding for a rebind; unknown ids return false. Title, word
        // text, pronunciation and part of speech refresh only on 0x1 or 0x80, never on a single
        // field id.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // Example: fieldId 13 sets 0x10, and only the mask 0x91 matches it, so only getExample
            // is called and only exampleEdit is set.
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags together under the lock, so bits set by changes that arrive
        // during this pass start a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EngineCalculatorViewModel Handler = this.handler;
        WordViewModel viewModel = this.viewModel;
        java.lang.String viewModelWordText = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelExample = null;
        java.lang.String viewModelPronunciation = null;
        java.lang.String viewModelPartsOfSpeech = null;
        java.lang.String viewModelNote = null;
        java.lang.String viewModelWord = null;
        java.lang.String viewModelSource = null;
        java.lang.String viewModelMeaning = null;

        // 0xfd covers every bit but 0x2, so a handler-only change calls no getters. The inner
        // masks combine 0x80, 0x1 and one field bit, for example 0x80 | 0x1 | 0x8 = 0x89 for note.
        if ((dirtyFlags & 0xfdL) != 0) {
                // Without a view model these locals stay null and the views they feed are cleared
                // below. pronunciationView takes getPronunciation.
                if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                    viewModelWordText = viewModel.getWordText();
                    viewModelTitle = viewModel.getTitle();
                    viewModelPronunciation = viewModel.getPronunciation();
                    viewModelPartsOfSpeech = viewModel.getPartOfSpeech();
                }
                if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                    viewModelNote = viewModel.getNote();
                }
                if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
                    viewModelWord = viewModel.getWord();
                }
                if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                    viewModelSource = viewModel.getSource();
                }
                if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                    viewModelMeaning = viewModel.getMeaning();
                }
                if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                    viewModelExample = viewModel.getExample();
                }
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordView, viewModelWordText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pronunciationView, viewModelPronunciation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partOfSpeechView, viewModelPartsOfSpeech);
        }

        // Listeners and watchers are attached on the full-refresh bit only and remain on the views
        // afterwards, so partial passes never attach them again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.wordWatcher);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.meaningEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.meaningWatcher);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.exampleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.exampleWatcher);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.noteWatcher);

            this.primaryButton.setOnClickListener(primaryClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sourceEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.sourceWatcher);

        }
        // Each edit is rewritten on its own bit, 0x1 or 0x80, so a change reported for one
        // property leaves the other four edits untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordEdit, viewModelWord);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meaningEdit, viewModelMeaning);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exampleEdit, viewModelExample);
        }
        if ((dirtyFlags & 0x89L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEdit, viewModelNote);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceEdit, viewModelSource);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
            // Source 1 (primaryButton) calls resetEngine and source 2 (secondaryButton) calls
            // calculateEngine. The handler is read at tap time, and a tap with no handler set does
            // nothing. Unknown source ids do nothing.
            switch(sourceId) {
            case 1: {
                    // Handler
                    EngineCalculatorViewModel Handler = this.handler;
                    // Handler != null
                    boolean javaLangObjectNull = (Handler) != (null);

                    if (javaLangObjectNull) {
                        Handler.resetEngine();
                    }
                    break;
                }
            case 2: {
                    // Handler
                    EngineCalculatorViewModel Handler = this.handler;
                    // Handler != null
                    boolean javaLangObjectNull = (Handler) != (null);
                    if (javaLangObjectNull) {
                        Handler.calculateEngine();
                    }
                    break;
                }
            }
        }
}
