/*
 * Connects the detail screen to a WordViewModel and a CalculatorViewModel through a bit set of
 * pending changes that executeBindings redoes selectively. setViewModel, setPresenter and the view
 * model's property callbacks, which arrive through onFieldChange, set bits under the object lock
 * and request a rebind. executeBindings snapshots and clears those bits, then reads only the
 * strings whose bits are set and writes them into the text views and edit boxes. Edits typed by
 * the user go back into the view model through two inverse listeners. The four buttons call
 * CalculatorViewModel methods through handleClick by source id.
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
import com.seltavik.ld.dict.archit.viewmodel.CalculatorViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class DetailFragmentBindingImpl extends DetailFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts exist here, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout id to slot map for views without binding expressions; they take slots 9 to 13.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Each ClickHandler carries this binding and a source id, and forwards a click to handleClick
     * with that id.
     */
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    /**
     * Copies keywordEdit's text into the view model on every text change. It is skipped while no
     * view model is bound. When the view model reports field 12 in return, executeBindings writes
     * the same text back, and the adapter's setText leaves an unchanged view untouched.
     */
    private InverseBindingListener keywordTextviewtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(keywordEdit);
            WordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setKeywordText(callbackArg_0);
            }
        }
    };
    /**
     * The matching round trip for meaningEdit, through setMeaningText.
     */
    private InverseBindingListener meaningTextviewtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(meaningEdit);
            WordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMeaningText(callbackArg_0);
            }
        }
    };
    /**
     * Bit meanings: 0x1 is a new or wholly changed view model, 0x2 a new presenter, 0x4 the
     * meaning text, 0x8 the keyword text, and 0x10 a full refresh. The -1 start value is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers start at 9 because slots 0 to 8 belong to the tagged views.
        viewIdMap.put(R.id.scrollview, 9);
        viewIdMap.put(R.id.allViews, 10);
        viewIdMap.put(R.id.btnLayout, 11);
        viewIdMap.put(R.id.adViewLayout, 12);
        viewIdMap.put(R.id.adView, 13);
    }

    /**
     * mapBindings fills the 14 slots with views, and each is cast to the superclass field type.
     * Slots 0 to 8 come from layout tags and slots 9 to 13 from viewIdMap.
     */
    private DetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AdView) bindings[13]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[11]
                , (Button) bindings[3]
                , (Button) bindings[7]
                , (EditText) bindings[5]
                , (RelativeLayout) bindings[0]
                , (Button) bindings[4]
                , (Button) bindings[8]
                , (ScrollView) bindings[9]
                , (EditText) bindings[1]
        );
        // Clears the lookup tags of the mapped views now that they are stored in fields.
        this.wordView.setTag(null);
        this.meaningView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.keywordEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.meaningEdit.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ids 1 to 4 match the cases in handleClick.
        clickListener1 = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        clickListener4 = new ClickHandler(this, 4);
        // Starts with a full refresh, so the views get their text and listeners before any setter
        // runs.
        invalidateAll();
    }

    public DetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the number of slots mapBindings fills, one per exposed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x10, which every mask in executeBindings accepts, so
            // the next pass redoes all text and listener setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, even the presenter-only bit 0x2 that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two known variable ids to the typed setters; any other id is left alone and
        // returns false.
        switch (variableId) {
            case 37: {
                setPresenter((CalculatorViewModel) variable);
                return true;
            }
            case 18: {
                setViewModel((WordViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(CalculatorViewModel Presenter) {
        // Bit 0x2 is not tested in executeBindings. Clicks see the new presenter because
        // handleClick reads mPresenter when the click happens.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(WordViewModel ViewModel) {
        // Replaces the observer in slot 0, so property changes come only from the object now
        // bound; null removes the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the view model registered in setViewModel and is the only slot watched
        // here.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((WordViewModel) object, fieldId);
        }
        return false;
    }

    // Field 9 drives the meaning text, field 12 the keyword text
    private boolean onViewModelChanged(WordViewModel ViewModel, int fieldId) {
        // Maps a property id to its dirty bit and returns true to request a rebind; other ids
        // return false and change nothing. Id 0 means the whole object changed and sets the same
        // bit as a new view model.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together under the lock keeps a change flagged during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalculatorViewModel presenter = mPresenter;
        String viewModelHeadword = null;
        String viewModelKeywordEditStr = null;
        String viewModelMeaningEditStr = null;
        String viewModelMeaningEntry = null;
        WordViewModel viewModel = mViewModel;

        // 0x1d is every bit but 0x2, so a new presenter alone reads nothing here.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: a keyword change sets 0x8 and passes only 0x19, so only the keyword text is
            // read and written. A new view model sets 0x1 and passes all three masks. If no view
            // model is bound, the strings stay null and the views are emptied.
            if ((dirtyFlags & 0x11L) != 0) {

                if (viewModel != null) {
                    viewModelHeadword = viewModel.getHeadword();
                    viewModelMeaningEntry = viewModel.getMeaningEntry();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelKeywordEditStr = viewModel.getKeywordText();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    viewModelMeaningEditStr = viewModel.getMeaningText();
                }
            }
        }

        // Headword and meaning entry are written together under the same bits.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.wordView, viewModelHeadword);
            TextViewBindingAdapter.setText(this.meaningView, viewModelMeaningEntry);
        }
        // Listeners and text watchers are attached only on a full refresh, once after construction
        // or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstButton.setOnClickListener(clickListener1);
            // Source id 3 (calculateDistance) goes to the second button and id 2 (clear) to the
            // third.
            this.secondButton.setOnClickListener(clickListener3);
            TextViewBindingAdapter.setTextWatcher(this.keywordEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    keywordTextviewtextAttrChanged);
            this.thirdButton.setOnClickListener(clickListener2);
            this.fourthButton.setOnClickListener(clickListener4);
            TextViewBindingAdapter.setTextWatcher(this.meaningEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    meaningTextviewtextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Written when the view model is new or field 12 was reported.
            TextViewBindingAdapter.setText(this.keywordEdit, viewModelKeywordEditStr);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.meaningEdit, viewModelMeaningEditStr);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Runs one CalculatorViewModel method per source id. Nothing happens while no presenter is
        // bound, and the clicked view is not used.
        switch (sourceId) {
            case 1: {
                CalculatorViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.calculate();
                }
                break;
            }
            case 2: {
                CalculatorViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.clear();
                }
                break;
            }
            case 3: {
                CalculatorViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.calculateDistance();
                }
                break;
            }
            case 4: {
                CalculatorViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.clearDistance();
                }
                break;
            }
        }
    }
}
