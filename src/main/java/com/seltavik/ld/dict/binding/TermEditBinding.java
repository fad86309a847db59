/*
 * Two-way binds an edit form for a word entry. The binding holds two variables: a DetailPresenter
 * set through setViewModel and a WordViewModel set through setPresenter. The presenter is
 * observed, and its property changes set dirty bits that executeBindings uses to reload only the
 * matching text fields. Edits flow back through four InverseBindingListener fields, each reading
 * one EditText and calling a presenter setter, while the two buttons route clicks through
 * ClickHandler to handleClick, which calls the view model. The constructor's invalidateAll sets
 * bit 0x40, which makes the first executeBindings install the listeners.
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
import com.seltavik.ld.dict.archit.viewmodel.DetailPresenter;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class TermEditBinding extends EditWordBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the five unbound views are looked up by id; slot 0 holds the root and slots 1 to 7 hold
     * the bound views, all in the 13-slot array from mapBindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static
    {
        viewIds.put(R.id.scrollview, 8);
        viewIds.put(R.id.allViews, 9);
        viewIds.put(R.id.bottombtns, 10);
        viewIds.put(R.id.adViewLayout, 11);
        viewIds.put(R.id.adView, 12);
    }

    private final View.OnClickListener previousClick;

    private final View.OnClickListener nextClick;

    /**
     * After an edit, each watcher copies its field's current text into the presenter; when no
     * presenter is set, the edit stays only in the view. This one reads wordField and calls
     * setWord.
     */
    private InverseBindingListener wordWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {

            // Two-way binding: write the edited text back to the presenter
            String term = TextViewBindingAdapter.getTextString(wordField);

            if (presenter!=null){
                presenter.setWord(term);
            }
        }
    };

    /**
     * Reads synonymField and calls setSynonym.
     */
    private InverseBindingListener meaningWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {

            // Two-way binding: write the edited text back to the presenter
            String meaning = TextViewBindingAdapter.getTextString(synonymField);

            if (presenter!=null) {
                presenter.setSynonym(meaning);
            }
        }
    };

    /**
     * Reads antonymField and calls setAntonym.
     */
    private InverseBindingListener exampleWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Two-way binding: write the edited text back to the presenter
            String example = TextViewBindingAdapter.getTextString(antonymField);

            if (presenter!=null) {
                presenter.setAntonym(example);
            }
        }
    };

    /**
     * Reads meaningField and calls setMeaning.
     */
    private InverseBindingListener pronunciationWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {

            // Two-way binding: write the edited text back to the presenter
            String pronun = TextViewBindingAdapter.getTextString(meaningField);

            if (presenter!=null) {
                presenter.setMeaning(pronun);
            }
        }
    };

    /**
     * Dirty bits, guarded by this. 0x1 means the presenter was replaced or changed as a whole and
     * 0x2 means the view model was replaced. 0x4, 0x8, 0x10 and 0x20 stand for presenter
     * properties 9, 12, 13 and 14. 0x40 is set only by invalidateAll.
     */
    private long vars = -1L;

    public TermEditBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, includes, viewIds));
    }

    private TermEditBinding(DataBindingComponent component, View root, Object[] obj) {
        // A local field count of 1 reserves observable slot 0, which setPresenter uses to register
        // the presenter.
        super(component, root, 1
                , (AdView) obj[12]
                , (LinearLayout) obj[11]
                , (LinearLayout) obj[9]
                , (TextView) obj[5]
                , (LinearLayout) obj[10]
                , (Button) obj[7]
                , (EditText) obj[1]
                , (EditText) obj[3]
                , (RelativeLayout) obj[0]
                , (EditText) obj[4]
                , (EditText) obj[2]
                , (Button) obj[6]
                , (ScrollView) obj[8]
        );

        titleView.setTag(null);
        clearButton.setTag(null);
        wordField.setTag(null);
        meaningField.setTag(null);
        rootLayout.setTag(null);
        synonymField.setTag(null);
        antonymField.setTag(null);
        saveButton.setTag(null);

        setRootTag(root);

        // Click listener for the buttons
        previousClick = new ClickHandler(this,1);
        // handleClick switches on these source ids: 1 calls calculate and 2 calls clear.
        nextClick = new ClickHandler(this,2);


        // Sets bit 0x40 so that the first executeBindings installs the click and text listeners
        // and loads every field.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing into them; every mask in executeBindings
            // includes 0x40, so this one bit refreshes all fields.
            vars = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (vars!= 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 37 and 18 match the ids that the two setters pass to notifyPropertyChanged; any
        // other id returns false.
        switch (variableId) {

            case 37 :
                setViewModel((DetailPresenter) variable);
                return true;

            case 18 :
                setPresenter((WordViewModel) variable);
                return true;
        }

        return false;
    }

    // 2 variables
    @Override
    public void setViewModel(DetailPresenter viewModel) {
        // Sets bit 0x2, which no mask in executeBindings tests, so no view is rewritten;
        // handleClick reads this.viewModel at click time, so a new value takes effect on the next
        // click.
        this.viewModel = viewModel;
        synchronized(this) {
            vars |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setPresenter(WordViewModel presenter) {
        // updateRegistration moves observation in slot 0 from the old presenter to the new one, so
        // later property changes on it reach onFieldChange.
        this.updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 is in every presenter mask, so a new presenter reloads the title and all
            // four fields.
            vars |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object var, int nested) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((WordViewModel) var, nested);
        }
        return false;
    }

    /**
     * Maps presenter property ids to dirty bits: 0 gives 0x1, 9 gives 0x4, 12 gives 0x8, 13 gives
     * 0x10 and 14 gives 0x20; other ids return false and cause no rebind. For example, a change to
     * property 12 sets 0x8, and executeBindings then refreshes only antonymField, because 0x8
     * matches mask 0x49 and none of the other masks.
     */
    private boolean onChangePresenter(WordViewModel vmWordPresenter, int nested) {
        switch (nested) {
            case 0: {
                synchronized(this) {
                        vars |= 0x1L;
                    }
                    return true;
                }
            case 9: {
                synchronized(this) {
                        vars |= 0x4L;
                    }
                    return true;
                }
            case 12: {
                synchronized(this) {
                        vars |= 0x8L;
                    }
                    return true;
                }
            case 13: {
                synchronized(this) {
                        vars |= 0x10L;
                    }
                    return true;
                }
            case 14: {
                synchronized(this) {
                        vars |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = vars;
            vars = 0;
        }
        // Field declarations
        String presenterTitle = null;
        DetailPresenter viewModel = this.viewModel;
        WordViewModel presenter = this.presenter;
        String presenterAntonym = null;
        String presenterSynonym = null;
        String presenterWord = null;
        String presenterMeaning = null;

        //Localise values for fields

        if ((dirtyFlags &0x7dL) != 0) {
            // Here are the reference checks
            if ((dirtyFlags &0x41L) != 0) {
                // With a null presenter each string stays null, and the matching field is passed
                // null below.
                if (presenter != null) {
                    presenterTitle = presenter.getTitle();
                }
            }
            if ((dirtyFlags &0x49L) != 0) {
                if (presenter != null) {
                    presenterAntonym = presenter.getAntonym();
                }
            }
            // 0x45 is 0x40, 0x4 and 0x1 combined, so the word reloads on a full invalidate, a
            // presenter replacement or a change to property 9.
            if ((dirtyFlags &0x45L) != 0) {
                if (presenter != null) {
                    presenterWord = presenter.getWord();
                }
            }
            // 0x61 is 0x40, 0x20 and 0x1 combined, so the synonym reloads on property 14.
            if ((dirtyFlags &0x61L) != 0) {
                if (presenter != null) {
                    presenterSynonym = presenter.getSynonym();
                }
            }
            if ((dirtyFlags &0x51L) != 0) {
                if (presenter != null) {
                    presenterMeaning = presenter.getMeaning();
                }
            }
        }

        // BindingAdapter class handles the binding...
        
        if ((dirtyFlags &0x41L) != 0) {
            // The title has no property bit of its own and reloads only on 0x1 or 0x40.
            TextViewBindingAdapter.setText(this.titleView, presenterTitle);
        }
        if ((dirtyFlags &0x40L) != 0) {
            // Listeners are attached only on the 0x40 pass: clearButton gets nextClick (source 2,
            // clear) and saveButton gets previousClick (source 1, calculate).
            this.clearButton.setOnClickListener(nextClick);
            // Only the after-change InverseBindingListener is supplied, so TextViewBindingAdapter
            // calls the watcher after each text change in the field.
            TextViewBindingAdapter.setTextWatcher(this.wordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, wordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.meaningField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, pronunciationWatcher);
            TextViewBindingAdapter.setTextWatcher(this.synonymField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, meaningWatcher);
            TextViewBindingAdapter.setTextWatcher(this.antonymField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, exampleWatcher);
            this.saveButton.setOnClickListener(previousClick);
        }
        if ((dirtyFlags &0x45L) != 0) {
            // TextViewBindingAdapter.setText compares the new value with the current text and
            // skips unchanged text.
            TextViewBindingAdapter.setText(this.wordField, presenterWord);
        }
        if ((dirtyFlags &0x51L) != 0) {
            TextViewBindingAdapter.setText(this.meaningField, presenterMeaning);
        }
        if ((dirtyFlags &0x61L) != 0) {
            TextViewBindingAdapter.setText(this.synonymField, presenterSynonym);
        }
        if ((dirtyFlags &0x49L) != 0) {
            TextViewBindingAdapter.setText(this.antonymField, presenterAntonym);
        }
    }

    /**
     * Called by ClickHandler with the source id given at construction; each case reads viewModel
     * at click time and does nothing when none is set.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1: {
                // viewModel
                DetailPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.calculate();
                }
                break;
            }
            case 2: {
                // viewModel
                DetailPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clear();
                }
                break;
            }
        }
    }
}
