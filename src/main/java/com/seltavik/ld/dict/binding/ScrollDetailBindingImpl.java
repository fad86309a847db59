/*
 * Binds a scrolling search-and-entry form to a WordViewModel and a presenter. The word model is
 * observed in slot 0. Its change notifications and the two setters set bits in dirtyFlags, and
 * executeBindings rereads only the properties whose masks match and writes them into wordView and
 * seven input fields. Seven text-change listeners copy each field's typed text back into the
 * matching model property. The two buttons share one click callback that calls the presenter, and
 * every listener is attached only on a full rebind, flagged by 0x200.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

/**
 * The view fields and the presenter and viewModel fields used here are inherited from
 * SearchFragmentBinding.
 */
public class ScrollDetailBindingImpl extends SearchFragmentBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // These ids fill slots 11 to 15 of the bindings array; slots 0 to 10 hold views found by
        // tag, whose tags the constructor clears.
        viewIds.put(R.id.scrollview, 11);
        viewIds.put(R.id.allViews, 12);
        viewIds.put(R.id.bottombtns, 13);
        viewIds.put(R.id.adViewLayout, 14);
        viewIds.put(R.id.adView, 15);
    }
    /**
     * Copies searchEdit's text into the model's search property, dropping it when no model is set;
     * the six listeners below do the same for keyword, meaning, name, detail, note and extra.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(searchEdit);
            // Read the field once so the null check and the setter call see the same model.
            WordViewModel model =  viewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setSearch(((textValue)));
            }
        }
    };
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(keywordEdit);
            WordViewModel model =  viewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setKeyword(((textValue)));
            }
        }
    };
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(meaningEdit);
            WordViewModel model =  viewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setMeaning(((textValue)));
            }
        }
    };
    private InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(nameEdit);
            WordViewModel model =  viewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setName(((textValue)));
            }
        }
    };
    private InverseBindingListener fifthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(detailEdit);
            WordViewModel model =  viewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setDetail(((textValue)));
            }
        }
    };
    private InverseBindingListener sixthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(noteEdit);
            WordViewModel model =  viewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setNote(((textValue)));
            }
        }
    };
    private InverseBindingListener seventhTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(extraEdit);
            WordViewModel model =  viewModel;
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setExtra(((textValue)));
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
     * Bits: 0x1 model replaced or notified with field 0, 0x2 presenter replaced, 0x4 to 0x100
     * field ids 9 and 12 to 17, which reread name, detail, keyword, meaning, note, extra and
     * search in that order, 0x200 full rebind.
     */
    private long dirtyFlags = -1;
    /**
     * Click sources 1 and 2, assigned in the constructor before the first binding pass attaches
     * them to searchButton and addButton.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public ScrollDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: views at 0 to 10 found by tag, and 11 to 15 by the ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    private ScrollDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameters, and each slot is cast to
        // the view type the layout holds there, so moving a view in the layout breaks the cast.
        super(bindingComponent, root, 1
            , (com.google.android.gms.ads.AdView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        // Clear the tags that located these eleven views, now that mapping has read them.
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

        firstClickListener = new ClickHandler(this, 1);
secondClickListener = new ClickHandler(this, 2);
        // Queues a full rebind so the first pass sets all texts and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x200 lies in every mask, so the next pass redoes everything
            // whatever other bits were pending.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 37 sets the presenter and 18 the word model; other ids return false, and an object of
        // the wrong type throws ClassCastException at the cast.
        if (37 == variableId) {
            setPresenter((com.seltavik.ld.dict.archit.viewmodel.HeadLossViewModel) variable);
        }
        else if (18 == variableId) {
            setViewModel((com.seltavik.ld.dict.archit.model.WordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(com.seltavik.ld.dict.archit.viewmodel.HeadLossViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a new presenter changes no view;
            // handleClick reads the field when a button is pressed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.seltavik.ld.dict.archit.model.WordViewModel viewModel) {
        // Moves the slot 0 observer from the old model to this one before storing it, so the old
        // model's notifications stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in all eight property masks, so replacing the model rereads every
            // property.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; a change from any other slot reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeWordModel((com.seltavik.ld.dict.archit.model.WordViewModel) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit of the bound view model property that changed
    private boolean onChangeWordModel(WordViewModel ViewModel, int fieldId) {
        // Field 0 sets the model bit, forcing every property to be reread; a field id not listed
        // here returns false and sets no bit.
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
        else if (fieldId == 16) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while the views are being updated stay
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.seltavik.ld.dict.archit.viewmodel.HeadLossViewModel presenter = this.presenter;
        java.lang.String viewModelNote = null;
        java.lang.String viewModelMeaning = null;
        java.lang.String viewModelExtra = null;
        java.lang.String viewModelSearch = null;
        java.lang.String viewModelWord = null;
        java.lang.String viewModelName = null;
        com.seltavik.ld.dict.archit.model.WordViewModel viewModel = this.viewModel;
        java.lang.String viewModelKeyword = null;
        java.lang.String viewModelDetail = null;

        // 0x3fd is every bit but 0x2, so a pass started only by a new presenter reads no property.
        if ((dirtyFlags & 0x3fdL) != 0) {

                // Each mask joins 0x1 for model replaced and 0x200 for full rebind with that
                // property's own bit; with a null model the value stays null and its view receives
                // null.
                if (((dirtyFlags & 0x281L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.extra
                            viewModelExtra = viewModel.getExtra();
                        }
                }
                // The word has no bit of its own, so it is reread only when the model is replaced
                // or on a full rebind.
                if (((dirtyFlags & 0x201L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.word
                            viewModelWord = viewModel.getWord();
                        }
                }
                if (((dirtyFlags & 0x209L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.detail
                            viewModelDetail = viewModel.getDetail();
                        }
                }
                if (((dirtyFlags & 0x241L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.note
                            viewModelNote = viewModel.getNote();
                        }
                }
                if (((dirtyFlags & 0x205L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                }
                if (((dirtyFlags & 0x221L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.meaning
                            viewModelMeaning = viewModel.getMeaning();
                        }
                }
                if (((dirtyFlags & 0x301L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.search
                            viewModelSearch = viewModel.getSearch();
                        }
                }
                if (((dirtyFlags & 0x211L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.keyword
                            viewModelKeyword = viewModel.getKeyword();
                        }
                }
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // wordView only displays the word; no listener writes it back.
            TextViewBindingAdapter.setText(this.wordView, viewModelWord);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // addButton takes source 2 and searchButton source 1; this block runs only for the
            // full-rebind bit, so later passes leave the listeners in place.
            this.addButton.setOnClickListener(secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.keywordEdit, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.meaningEdit, null, null, null, thirdTextListener);
            this.searchButton.setOnClickListener(firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, fourthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.detailEdit, null, null, null, fifthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, sixthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.extraEdit, null, null, null, seventhTextListener);
        }
        // The masks match those of the reads above, so a field whose bit is clear is not rewritten
        // and keeps the text the user typed.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.searchEdit, viewModelSearch);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.keywordEdit, viewModelKeyword);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            TextViewBindingAdapter.setText(this.meaningEdit, viewModelMeaning);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.nameEdit, viewModelName);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.detailEdit, viewModelDetail);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.noteEdit, viewModelNote);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.extraEdit, viewModelExtra);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.seltavik.ld.dict.archit.viewmodel.HeadLossViewModel presenter1 = presenter;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter1) != (null);
        // Source 2 is addButton and calls calculate; source 1 is searchButton and calls reset.
        // With no presenter set, a click does nothing.
        switch(sourceId) {
            case 2: {
                if (presenterJavaLangObjectNull) {

                    presenter1.calculate();
                }
                break;
            }
            case 1: {
                if (presenterJavaLangObjectNull) {

                    presenter1.reset();
                }
                break;
            }
        }
    }
}
