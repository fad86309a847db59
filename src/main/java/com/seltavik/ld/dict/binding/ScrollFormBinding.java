/*
 * Two-way binds a WordInfo item and a CableSizeViewModel to a scrolling form. The item's category,
 * source, word, pronunciation and part of speech fill the texts and fields, its favorite flag
 * shows or hides the button row, and the view model feeds the language spinner. Edits in the three
 * EditTexts flow back into the item through InverseBindingListeners, and the save and reset
 * buttons call the view model through ClickHandler ids 1 and 2. The item is observed, so its
 * property changes set bits in dirtyFlags; executeBindings then refreshes only the views whose
 * bits are set.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class ScrollFormBinding extends SettingsFormBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 10 to 17 are views found by id only; slots 0 to 9 are the tagged views that take part
     * in bindings, and the constructor clears their tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollview, 10);
        viewsWithIds.put(R.id.allViews, 11);
        viewsWithIds.put(R.id.radioGroup1, 12);
        viewsWithIds.put(R.id.radioGroupButton0, 13);
        viewsWithIds.put(R.id.radioGroupButton1, 14);
        viewsWithIds.put(R.id.btnLayout, 15);
        viewsWithIds.put(R.id.adViewLayout, 16);
        viewsWithIds.put(R.id.adView, 17);
    }
    /**
     * Both wrap this binding with a numeric id; handleClick switches on that id to decide which
     * view model method runs.
     */
    private final android.view.View.OnClickListener addClickListener;
    private final android.view.View.OnClickListener saveClickListener;
    // Writes the edited text back into the item's word
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text; with no item set, the edit is dropped rather than
            // stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
            // settingsItem != null
            boolean settingsItemJavaLangObjectNull = false;
            // settingsItem
            WordInfo settingsItem = ScrollFormBinding.this.settingsItem;
            settingsItemJavaLangObjectNull = (settingsItem) != (null);
            if (settingsItemJavaLangObjectNull) {
                settingsItem.setWord(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Writes the edited text back into the item's pronunciation
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInputText);
            // settingsItem != null
            boolean settingsItemJavaLangObjectNull = false;
            // settingsItem
            WordInfo settingsItem = ScrollFormBinding.this.settingsItem;
            settingsItemJavaLangObjectNull = (settingsItem) != (null);
            if (settingsItemJavaLangObjectNull) {
                settingsItem.setPronunciation(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Writes the edited text back into the item's part of speech
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdInputText);
            // settingsItem != null
            boolean settingsItemJavaLangObjectNull = false;
            // settingsItem
            WordInfo settingsItem = ScrollFormBinding.this.settingsItem;
            settingsItemJavaLangObjectNull = (settingsItem) != (null);
            if (settingsItemJavaLangObjectNull) {
                settingsItem.setPartOfSpeech(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 is a new or wholly changed item and 0x2 a new view model. Bits 0x4, 0x8 and 0x10
     * mark changes to the word, pronunciation and part of speech, and 0x20 a full invalidation.
     * The field starts at -1, and the constructor replaces that with 0x20.
     */
    private long dirtyFlags = -1;
    public ScrollFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private ScrollFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for the item. The casts
        // follow the parent's constructor order, not slot order, e.g. the ad view from slot 17
        // comes first and the spinner from slot 1 is seventeenth.
        super(bindingComponent, root, 1
                , (com.google.android.gms.ads.AdView) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RadioGroup) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.Button) bindings[9]
                , (android.widget.ScrollView) bindings[10]
                , (android.widget.Spinner) bindings[1]
                , (android.widget.EditText) bindings[4]
        );
        this.titleText.setTag(null);
        this.inputText.setTag(null);
        this.buttonLayout.setTag(null);
        this.saveButton.setTag(null);
        this.subtitleText.setTag(null);
        this.secondInputText.setTag(null);
        this.formRoot.setTag(null);
        this.resetButton.setTag(null);
        this.languageSpinner.setTag(null);
        this.thirdInputText.setTag(null);
        setRootTag(root);
    // listeners
        addClickListener = new ClickHandler(this, 2);
        saveClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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
        if (37 == variableId) {
            // Id 37 carries the view model and id 22 the item; any other id returns false, so the
            // caller knows it was not used.
            setSettingsViewModel((com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel) variable);
        }
        else if (22 == variableId) {
            setSettingsItem((com.seltavik.ld.dict.archit.model.WordInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel SettingsViewModel) {
        // Stores the view model and flags bit 0x2, which refreshes only the spinner on the next
        // pass; handleClick reads the field at click time, so the buttons use the new model
        // without rebinding.
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setSettingsItem(WordInfo SettingsItem) {
        // Moves observation slot 0 from any previous item to the new one, so later property
        // changes on the new item reach onFieldChange.
        updateRegistration(0, SettingsItem);
        this.settingsItem = SettingsItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observation slot 0, the item registered in setSettingsItem, is in use.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((WordInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property change on the observed item into a dirty bit. Field id 0 means the whole
     * item changed (0x1, which rebinds everything item-based), while 10, 6 and 35 set the bits
     * that gate only the word, pronunciation and part-of-speech fields. Returning true asks for a
     * rebind; any other id is ignored.
     */
    private boolean onChangeItemViewModel(WordInfo ItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemViewModelCategory = null;
        int settingsItemIsFavoriteViewButtonLayoutVisibility = 0;
        com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel settingsViewModel = this.settingsViewModel;
        java.lang.String settingsItemPronunciation = null;
        boolean settingsItemIsFavorite = false;
        java.lang.String settingsItemSource = null;
        java.lang.String itemViewModelPartOfSpeech = null;
        com.seltavik.ld.dict.archit.model.WordInfo settingsItem = this.settingsItem;
        java.lang.String itemViewModelWord = null;

        // 0x3d is every low bit except 0x2, so the item is read only when something item-related
        // or a full invalidation is pending. Each inner mask pairs one property bit with 0x1 and
        // 0x20; e.g. a word change (0x4) passes 0x25 but not 0x29.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x21L) != 0) {

                        if (settingsItem != null) {
                            // read settingsItem.category
                            itemViewModelCategory = settingsItem.getCategory();
                            // read settingsItem.isFavorite()
                            settingsItemIsFavorite = settingsItem.isFavorite();
                            // read settingsItem.source
                            settingsItemSource = settingsItem.getSource();
                        }
                        if((dirtyFlags & 0x21L) != 0) {
                            if(settingsItemIsFavorite) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // read settingsItem.isFavorite() ? View.VISIBLE : View.INVISIBLE
                        settingsItemIsFavoriteViewButtonLayoutVisibility = ((settingsItemIsFavorite) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                if ((dirtyFlags & 0x29L) != 0) {


                        if (settingsItem != null) {
                            // read settingsItem.pronunciation
                            settingsItemPronunciation = settingsItem.getPronunciation();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {


                        if (settingsItem != null) {
                            // read settingsItem.partOfSpeech
                            itemViewModelPartOfSpeech = settingsItem.getPartOfSpeech();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {


                        if (settingsItem != null) {
                            // read settingsItem.word
                            itemViewModelWord = settingsItem.getWord();
                        }
                }
        }
        // Category, source and row visibility share mask 0x21, so they update only for a new item
        // or a full invalidation, never for a single property change.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemViewModelCategory);
            this.buttonLayout.setVisibility(settingsItemIsFavoriteViewButtonLayoutVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, settingsItemSource);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, itemViewModelWord);
        }
        // Text watchers and click listeners depend on no variable, so they are attached only on a
        // full invalidation (0x20): after construction or any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            this.saveButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            this.resetButton.setOnClickListener(addClickListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInputText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
        }
        // Pronunciation is refreshed under mask 0x29: a new item, a full invalidation or a field
        // id 6 change.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.secondInputText, settingsItemPronunciation);
        }
        // The spinner is refreshed for a new view model (0x2) or a full invalidation; a null view
        // model is passed to BindingAdapters.setSpinnerAdapter unchanged.
        if ((dirtyFlags & 0x22L) != 0) {

            BindingAdapters.setSpinnerAdapter(this.languageSpinner, settingsViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInputText, itemViewModelPartOfSpeech);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // settingsViewModel != null
        boolean settingsViewModelJavaLangObjectNull = false;
        // settingsViewModel != null
        boolean settingsViewModelJavaLangObjectNull1 = false;
        // settingsViewModel
        com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel settingsViewModel = this.settingsViewModel;


        // Id 1 comes from saveButton and runs calculate(); id 2 comes from resetButton and runs
        // reset(). Either is skipped when no view model has been set, and other ids do nothing.
        switch(callbackArg_0) {
            case 1: {
                // settingsViewModel != null
                settingsViewModelJavaLangObjectNull1 = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull1) {



                    settingsViewModel.calculate();
                }
                break;
            }
            case 2: {
                // settingsViewModel != null
                settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                if (settingsViewModelJavaLangObjectNull) {



                    settingsViewModel.reset();
                }
                break;
            }
        }
    }
}
