/*
 * Binds the detail screen to a WordViewModel and a CalculatorViewModel by recording changes as
 * bits in mDirtyFlags and redoing only the matching view updates in executeBindings. The setters,
 * and the view model's change callbacks arriving through onFieldChange, set bits under the object
 * lock and request a rebind. executeBindings takes and clears the bits, reads the headword,
 * meaning entry and edit texts, and writes them into the views. Typing in the two edit boxes flows
 * back into the view model through inverse listeners. The four button clicks reach the
 * CalculatorViewModel through handleClick, keyed by a source id.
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

public class DetailFragmentBindingAltImpl extends DetailFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array; slots 9 to 13 are filled this way.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Each listener is a ClickHandler holding this binding and a source id from 1 to 4. A click
     * calls handleClick with that id.
     */
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener2;
    /**
     * Runs when keywordEdit's text changes: it reads the current text and stores it through
     * setKeywordText, and does nothing while no view model is bound. If the view model then
     * reports field 12, the text comes back through executeBindings, where the text adapter leaves
     * an unchanged view alone.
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
     * Same round trip for meaningEdit, pushing its text into setMeaningText.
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
     * Bit meanings: 0x1 means the view model was replaced or changed as a whole, 0x2 the presenter
     * was replaced, 0x4 the meaning text changed, 0x8 the keyword text changed, and 0x10 asks for
     * a full refresh. The constructor's invalidateAll overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 9 to 13 hold the untagged views; slots 0 to 8 are found by the layout tags.
        viewIdMap.put(R.id.scrollview, 9);
        viewIdMap.put(R.id.allViews, 10);
        viewIdMap.put(R.id.btnLayout, 11);
        viewIdMap.put(R.id.adViewLayout, 12);
        viewIdMap.put(R.id.adView, 13);
    }

    /**
     * bindings holds the 14 views found by mapBindings, each cast to the type its superclass field
     * expects. Slots 0 to 8 are the tagged views, whose tags are cleared below; slots 9 to 13 come
     * from viewIdMap.
     */
    private DetailFragmentBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags used to locate these views during mapping, so the tags are free once
        // binding is set up.
        this.wordView.setTag(null);
        this.meaningView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.keywordEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.meaningEdit.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // The source ids given here are the ones handleClick switches on.
        clickListener3 = new ClickHandler(this, 3);
        clickListener1 = new ClickHandler(this, 1);
        clickListener4 = new ClickHandler(this, 4);
        clickListener2 = new ClickHandler(this, 2);
        // Schedules the first full bind, so the views are filled and listeners attached even
        // before any setter is called.
        invalidateAll();
    }

    public DetailFragmentBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array, one slot per view the binding exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits with 0x10 alone. Every mask in
            // executeBindings includes 0x10, so the next pass refreshes all texts and reattaches
            // the listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, even 0x2 alone from setPresenter, though that bit
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two known variable ids to the typed setters; any other id changes nothing and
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
        // Only sets bit 0x2, which executeBindings never tests. The new presenter still takes
        // effect because handleClick reads mPresenter at click time.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(WordViewModel ViewModel) {
        // Moves the change observer in slot 0 to the new view model and drops the old one, so
        // onFieldChange hears only from the object now bound; passing null just removes the
        // observer.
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
        // Slot 0 is the only observed object, registered in setViewModel; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
            {
                return onViewModelChanged((WordViewModel) object, fieldId);
            }
        }
        return false;
    }

    // Field 9 drives the meaning text, field 12 the keyword text
    private boolean onViewModelChanged(WordViewModel ViewModel, int fieldId) {
        // Turns a view model property id into a dirty bit. Returning true tells the base class to
        // schedule a rebind, and any unlisted id returns false. Id 0 reports a change to the whole
        // object, so it is handled like a new view model.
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
            // Reading and clearing in one locked step means a change flagged while bindings run
            // lands in mDirtyFlags again and is handled by the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalculatorViewModel presenter = mPresenter;
        String viewModelHeadword = null;
        String viewModelKeywordEditStr = null;
        String viewModelMeaningEditStr = null;
        String viewModelMeaningEntry = null;
        WordViewModel viewModel = mViewModel;

        // 0x1d covers every bit except 0x2, so a change to the presenter alone reads nothing from
        // the view model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: setViewModel sets 0x1, which passes 0x11, 0x19 and 0x15, so all four
            // strings are read. A field 9 change sets 0x4, which passes only 0x15, so only the
            // meaning text is read and written. With a null view model the strings stay null, and
            // setText then empties the views.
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

        // Headword and meaning entry share the same bits, so they refresh together.
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.wordView, viewModelHeadword);
            TextViewBindingAdapter.setText(this.meaningView, viewModelMeaningEntry);
        }
        // Only a full refresh attaches the click listeners and text watchers, so they are set
        // after construction or invalidateAll and not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstButton.setOnClickListener(clickListener1);
            // The second button gets source id 3 (calculateDistance) and the third button gets id
            // 2 (clear).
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

            // Keyword text is written when the view model is new or reports field 12.
            TextViewBindingAdapter.setText(this.keywordEdit, viewModelKeywordEditStr);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.meaningEdit, viewModelMeaningEditStr);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
            // Each source id calls one CalculatorViewModel method, and a click does nothing while
            // no presenter is bound. The clicked view argument is unused.
            switch(sourceId) {
                case 1:
                {
                    CalculatorViewModel presenter = mPresenter;
                    if (presenter != null) {
                        presenter.calculate();
                    }
                    break;
                }
                case 2:
                {
                    CalculatorViewModel presenter = mPresenter;
                    if (presenter != null) {
                        presenter.clear();
                    }
                    break;
                }
                case 3:
                {
                    CalculatorViewModel presenter = mPresenter;
                    if (presenter != null) {
                        presenter.calculateDistance();
                    }
                    break;
                }
                case 4:
                {
                    CalculatorViewModel presenter = mPresenter;
                    if (presenter != null) {
                        presenter.clearDistance();
                    }
                    break;
                }
            }
        }
}
