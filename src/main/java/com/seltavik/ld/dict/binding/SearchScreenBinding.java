/*
 * Binds an editing form to a WordInfo item and a CableSizeViewModel. Values flow into the views
 * from the item: category, source, word, pronunciation, part of speech and favourite visibility.
 * Edits in the three input fields flow back into the item through inverse listeners. Save and
 * reset clicks call calculate and reset on the view model, which also feeds the spinner. The item
 * is watched as an observable, so each field-change event sets its own dirty bit, and
 * executeBindings refreshes only the views tied to the bits that are set.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class SearchScreenBinding extends SettingsFormBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Filled by the static block at the end of the class: the ids of views with no bound
     * expression map to slots 10 through 17.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * These two listeners carry ids 2 and 1, matching the cases in handleClick: the reset button
     * gets the second listener and the save button the first.
     */
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;

    public SearchScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eighteen slots: 0 to 9 hold the views the form binds, and 10 to 17 the views found
        // through the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setSettingsItem uses
        // to watch the item.
        super(bindingComponent, root, 1
                , (AdView) bindings[17]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[7]
                , (EditText) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[15]
                , (Button) bindings[8]
                , (TextView) bindings[6]
                , (EditText) bindings[3]
                , (RelativeLayout) bindings[0]
                , (RadioGroup) bindings[12]
                , (RadioButton) bindings[13]
                , (RadioButton) bindings[14]
                , (Button) bindings[9]
                , (ScrollView) bindings[10]
                , (Spinner) bindings[1]
                , (EditText) bindings[4]
        );
        // Clears the tags on each view this binding writes to, now that the views are found.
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
        // Both listeners must exist before invalidateAll, so the first full rebind can attach
        // them.
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone means a full refresh: every mask in executeBindings includes it, and the
            // block that attaches watchers and click listeners requires it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 37 selects the view model and id 22 the item; any other id returns false.
        if (37 == variableId) {
            setSettingsViewModel((CableSizeViewModel) variable);
        } else if (22 == variableId) {
            setSettingsItem((WordInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable CableSizeViewModel settingsViewModel) {
        // Only the spinner mask 0x22 tests bit 0x2, so a new view model refreshes just the
        // spinner; the click handlers read the field at click time.
        this.settingsViewModel = settingsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setSettingsItem(@Nullable WordInfo settingsItem) {
        // Moves the observer in slot 0 to the new item, or detaches it when the item is null, so
        // the current item's field changes reach onFieldChange.
        updateRegistration(0, settingsItem);
        this.settingsItem = settingsItem;
        synchronized (this) {
            // Every item mask contains bit 0x1, so swapping the item refreshes every view driven
            // by the item.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the item; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((WordInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a field id into one dirty bit: 0 (the whole object) sets 0x1, while 10, 6 and 35 set
     * 0x4, 0x8 and 0x10. Those bits are tested only by the word, pronunciation and part-of-speech
     * masks. Returning true asks for a rebind; any other field id returns false.
     */
    private boolean onViewModelChanged(WordInfo settingsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WordInfo settingsItem = this.settingsItem;
        int SettingsItemFavoriteVisibility = 0;
        String settingsItemSource = null;
        String settingsItemPartOfSpeech = null;
        CableSizeViewModel settingsViewModel = this.settingsViewModel;
        String settingsItemPronunciation = null;
        String settingsItemCategory = null;
        boolean flag = false;
        String settingsItemWord = null;
        // 0x3d joins every bit that leads to reading the item, so the item is not touched when
        // only the view model changed (0x2).
        if ((dirtyFlags & 0x3dL) != 0) {

            // Category, favourite and source have no per-field bit, so they refresh only on a new
            // item or a full invalidate.
            if ((dirtyFlags & 0x21L) != 0) {

                if (settingsItem != null) {
                    settingsItemCategory = settingsItem.getCategory();
                    flag = settingsItem.isFavorite();
                    settingsItemSource = settingsItem.getSource();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (flag) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // INVISIBLE rather than GONE keeps the button row's space in the layout; a null
                // item counts as not a favourite.
                SettingsItemFavoriteVisibility = flag ? View.VISIBLE : View.INVISIBLE;
            }
            // Example: the item reports field 6, so dirty becomes 0x8. Of the item reads only this
            // mask (0x29) matches, so only the pronunciation is read, and only the second input's
            // text is set.
            if ((dirtyFlags & 0x29L) != 0) {
                if (settingsItem != null) {
                    settingsItemPronunciation = settingsItem.getPronunciation();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (settingsItem != null) {
                    settingsItemWord = settingsItem.getWord();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (settingsItem != null) {
                    settingsItemPartOfSpeech = settingsItem.getPartOfSpeech();
                }
            }
        }
        // With a null item the category and source stay null, which clears both texts, and the
        // button row is hidden.
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, settingsItemCategory);
            this.buttonLayout.setVisibility(SettingsItemFavoriteVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, settingsItemSource);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, settingsItemWord);
        }
        // Attached once per full invalidate. Each watcher gets only an after-change inverse
        // listener, so every edit is copied back into the item.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputText
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , wordInputListener);
            this.saveButton.setOnClickListener(this.firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInputText
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , searchInputListener);
            this.resetButton.setOnClickListener(this.secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInputText
                    , (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , meaningInputListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.secondInputText, settingsItemPronunciation);
        }
        // The spinner refreshes when the view model is set or on a full invalidate; the helper
        // receives the view model even when it is null.
        if ((dirtyFlags & 0x22L) != 0) {

            BindingAdapters.setSpinnerAdapter(this.languageSpinner, settingsViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.thirdInputText, settingsItemPartOfSpeech);
        }
    }

    @Override
    public final void handleClick(int flag, View callbackArg_0) {
        // Both cases read the current view model at click time and do nothing when it is null.
        switch (flag) {
            case 1:
                {
                    boolean settingsViewModelJavaLangObjectNull = false;
                    CableSizeViewModel settingsViewModel = this.settingsViewModel;

                    settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                    if (settingsViewModelJavaLangObjectNull) {
                        // Save button, listener id 1.
                        settingsViewModel.calculate();
                    }
                    break;
                }
            case 2:
                {
                    boolean settingsViewModelJavaLangObjectNull = false;
                    CableSizeViewModel settingsViewModel = this.settingsViewModel;

                    settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
                    if (settingsViewModelJavaLangObjectNull) {
                        // Reset button, listener id 2.
                        settingsViewModel.reset();
                    }
                    break;
                }
        }
    }

    // two-way bindings: copy the edited text back into the bound item
    private InverseBindingListener wordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Writes the first input's current text into the item's word; with no item bound, the
            // edit is not stored.
            String wordInputTextString = TextViewBindingAdapter.getTextString(inputText);
            WordInfo localWordInfo = settingsItem;

            boolean localWordInfoJavaLangObjectNull = false;

            localWordInfoJavaLangObjectNull = (localWordInfo) != (null);
            if (localWordInfoJavaLangObjectNull) {
                localWordInfo.setWord(wordInputTextString);
            }
        }
    };
    private InverseBindingListener searchInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Same as above for the second input, stored as the pronunciation.
            String secondInputTextString = TextViewBindingAdapter.getTextString(secondInputText);
            WordInfo localWordInfo = settingsItem;

            boolean localWordInfoJavaLangObjectNull = false;

            localWordInfoJavaLangObjectNull = (localWordInfo) != (null);
            if (localWordInfoJavaLangObjectNull) {
                localWordInfo.setPronunciation(secondInputTextString);
            }
        }
    };
    private InverseBindingListener meaningInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Same as above for the third input, stored as the part of speech.
            String thirdInputTextString = TextViewBindingAdapter.getTextString(thirdInputText);
            WordInfo localWordInfo = settingsItem;

            boolean localWordInfoJavaLangObjectNull = false;

            localWordInfoJavaLangObjectNull = (localWordInfo) != (null);
            if (localWordInfoJavaLangObjectNull) {
                localWordInfo.setPartOfSpeech(thirdInputTextString);
            }
        }
    };
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Runs when the class is initialised, before any constructor reads the map, even though it
        // sits after the instance members.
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
}
