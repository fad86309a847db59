/*
 * Binds a word-entry screen to a WordViewModel and an EngineCalculatorViewModel. TextViews and
 * five EditTexts take strings from the view model, edits flow back to it through inverse-binding
 * watchers, and two buttons route taps to the handler. Setters and property callbacks only OR bits
 * into dirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and
 * clears those bits and touches only the views whose masks match. Bit 0x80 is the full-refresh bit
 * that also installs the click listeners and text watchers, so invalidateAll has to run once, as
 * the constructor does, before any edit can reach the view model.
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
 * Implements ClickCallback so that both ClickHandler instances made in the constructor report back
 * into handleClick with their source id.
 */
public class WordBinding extends WordBindingBase implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Resource ids of the views that have no binding expressions, mapped to slots 12 to 16 of the
     * array mapBindings fills; slots 0 to 11 are found through the layout's binding tags instead.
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
     * Inverse binding for wordEdit: it reads the current text and hands it to the view model;
     * while no view model is set the typed text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener wordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(wordEdit);
            WordViewModel viewModel = WordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setWord(value);
            }
        }
    };

    /**
     * Same read-and-forward step for meaningEdit, written through setMeaning and skipped when the
     * view model is null.
     */
    private androidx.databinding.InverseBindingListener meaningWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(meaningEdit);
            WordViewModel viewModel = WordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setMeaning(value);
            }
        }
    };

    /**
     * Same step for exampleEdit through setExample.
     */
    private androidx.databinding.InverseBindingListener exampleWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(exampleEdit);
            WordViewModel viewModel = WordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setExample(value);
            }
        }
    };

    /**
     * Same step for noteEdit through setNote.
     */
    private androidx.databinding.InverseBindingListener noteWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEdit);
            WordViewModel viewModel = WordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setNote(value);
            }
        }
    };

    /**
     * Same step for sourceEdit through setSource.
     */
    private androidx.databinding.InverseBindingListener sourceWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sourceEdit);
            WordViewModel viewModel = WordBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setSource(value);
            }
        }
    };

    /**
     * Built in the constructor as ClickHandler source 1, so taps on primaryButton arrive in
     * handleClick case 1.
     */
    private final View.OnClickListener primaryClickListener;

    /**
     * Built as ClickHandler source 2, so taps on secondaryButton arrive in handleClick case 2.
     */
    private final View.OnClickListener secondaryClickListener;
    // runtime
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and fills 17 slots, one for each view this binding
     * keeps, before the private constructor casts them.
     */
    public WordBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 17, includes, viewsWithIds));
    }

    private WordBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            Object[] _bindings) {
        // Each slot index is fixed by the layout, for example 0 is rootLayout and 5 is wordEdit; a
        // view of another class at that index throws ClassCastException here. The local field
        // count of 1 gives exactly one observable slot, index 0, which setViewModel registers.
        super(_bindingComponent, _root, 1
                , (AdView) _bindings[16]
                , (LinearLayout) _bindings[15]
                , (LinearLayout) _bindings[13]
                , (TextView) _bindings[9]
                , (TextView) _bindings[6]
                , (TextView) _bindings[8]
                , (TextView) _bindings[7]
                , (LinearLayout) _bindings[14]
                , (Button) _bindings[11]
                , (EditText) _bindings[5]
                , (EditText) _bindings[4]
                , (EditText) _bindings[3]
                , (RelativeLayout) _bindings[0]
                , (EditText) _bindings[2]
                , (Button) _bindings[10]
                , (ScrollView) _bindings[12]
                , (EditText) _bindings[1]
        );
        // Clears the binding tags on the twelve tag-mapped views (slots 0 to 11) once mapping is
        // done; the five id-mapped views are left as they are.
        titleView.setTag(null);
        wordView.setTag(null);
        pronunciationView.setTag(null);
        partOfSpeechView.setTag(null);
        secondaryButton.setTag(null);
        wordEdit.setTag(null);
        meaningEdit.setTag(null);
        exampleEdit.setTag(null);
        rootLayout.setTag(null);
        noteEdit.setTag(null);
        primaryButton.setTag(null);
        sourceEdit.setTag(null);
        setRootTag(_root);
        // listeners
        primaryClickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        secondaryClickListener = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        // Replaces the all-ones starting value of dirtyFlags with 0x80, so the first
        // executeBindings fills every view and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: 0x80 is part of every mask in executeBindings, so any pending
        // per-field bits are already covered and can be dropped.
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the handler bit 0x2 alone, even though
        // executeBindings then changes no view for it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by variable id: 37 goes to setHandler and 18 to setViewModel. Any other id
        // returns false so the caller knows this binding has no such variable. A value of the
        // wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (37 == variableId) {
            setHandler((EngineCalculatorViewModel) variable);
        } else if (18 == variableId) {
            setViewModel((WordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(EngineCalculatorViewModel Handler) {
        // Bit 0x2 is set and a rebind requested, but no mask in executeBindings contains that bit.
        // A new handler takes effect because handleClick reads the field at tap time.
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(WordViewModel ViewModel) {
        // Moves the observation in local slot 0 to the new view model, or drops it for null,
        // before storing it, so later property changes arrive through onFieldChange case 0. Bit
        // 0x1 refreshes every view model-driven view, and with null each of them gets null text.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is ever registered; any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WordViewModel) object, fieldId);
        }
        return false;
    }

    // each observed view model property marks the dirty bit of the edit field bound to it
    private boolean onChangeViewModel(WordViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, which every per-field mask also contains, so it re-reads all nine
        // strings. Returning true tells ViewDataBinding to schedule a rebind; unknown ids return
        // false. Title, word text, pronunciation and part of speech have no bit of their own and
        // refresh only on 0x1 or 0x80.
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
        // Copies and clears the flags in one locked step, so a change that lands while views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EngineCalculatorViewModel Handler = this.handler;
        WordViewModel viewModel = this.viewModel;
        String viewModelWordText = null;
        String viewModelTitle = null;
        String viewModelExample = null;
        String viewModelPronunciation = null;
        String viewModelPartsOfSpeech = null;
        String viewModelNote = null;
        String viewModelWord = null;
        String viewModelSource = null;
        String viewModelMeaning = null;

        // 0xfd is every bit except 0x2, so a handler-only change skips all getter calls. Each
        // inner mask is 0x80 plus 0x1 plus one field bit, for example 0x80 | 0x1 | 0x20 = 0xa1 for
        // meaning.
        if ((dirtyFlags & 0xfdL) != 0) {
            // With a null view model these locals stay null and the matching setText calls below
            // clear their views. pronunciationView is filled from getThirdResult.
            if ((dirtyFlags & 0x81L) != 0 && viewModel != null) {
                viewModelWordText = viewModel.getWordText();
                viewModelTitle = viewModel.getTitle();
                viewModelPronunciation = viewModel.getThirdResult();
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

        // Only a full refresh attaches the two click listeners and the five text watchers; they
        // stay on the views afterwards, so partial rebinds never add them again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wordEdit,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , this.wordWatcher);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.meaningEdit,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , this.meaningWatcher);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.exampleEdit,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , this.exampleWatcher);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEdit,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null
                    , this.noteWatcher);

            this.primaryButton.setOnClickListener(primaryClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sourceEdit,
                    (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.sourceWatcher);

        }
        // Each edit is rewritten only when its own bit, 0x1 or 0x80 is set, so a change reported
        // for one property leaves the text of the other four edits alone.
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
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source 1 comes from primaryButton and resets the engine; source 2 comes from
        // secondaryButton and runs the calculation. The handler is read at tap time, and a tap
        // with no handler set does nothing. Any other source id is ignored.
        switch (sourceId) {
            case 1: {
                // Handler
                EngineCalculatorViewModel Handler = this.handler;
                // Handler != null
                boolean javaLangObjectNull = Handler != null;

                if (javaLangObjectNull) {
                    Handler.resetEngine();
                }
                break;
            }
            case 2: {
                // Handler
                EngineCalculatorViewModel Handler = this.handler;
                // Handler != null
                boolean javaLangObjectNull = Handler != null;
                if (javaLangObjectNull) {
                    Handler.calculateEngine();
                }
                break;
            }
        }
    }
}
