/*
 * Two-way binding for the answer screen: answerEntry's subtitle is pushed into the answer EditText
 * and into the filter adapter, and edits in that field are written back to the entry through an
 * inverse listener. The submit and next buttons route through ClickHandler into handleClick, which
 * calls the view model. Setters and field-change callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the binding's lock and updates
 * only the views whose bits are set.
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

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.SubtitleItem;
import com.seltavik.ld.dict.archit.viewmodel.SeriesParallelViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class QuizAnswerBinding extends AnswerScreenBinding implements ClickHandler.ClickCallback {

    // Views not associated via binding
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout IDs to slots 4 to 12 of the 13-entry bindings array. Slots 0 to 3 (root, answer
     * field, submit button, next button) are the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.totalLayouts, 4);
        sViewsWithIds.put(R.id.totallayoutstextview, 5);
        sViewsWithIds.put(R.id.scrollview, 6);
        sViewsWithIds.put(R.id.allViews, 7);
        sViewsWithIds.put(R.id.answer_layout, 8);
        sViewsWithIds.put(R.id.answerEditTxt, 9);
        sViewsWithIds.put(R.id.btnLayout, 10);
        sViewsWithIds.put(R.id.adViewLayout, 11);
        sViewsWithIds.put(R.id.adView, 12);
    }

    /**
     * Bits: 0x1 entry replaced or all its fields changed, 0x2 view model replaced, 0x4 subtitle
     * changed, 0x8 full rebind.
     */
    private long dirtyFlags = -1L;

    public QuizAnswerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings
            (bindingComponent,
                root,
                13,
                sIncludes,
                sViewsWithIds));
    }

@Override
public void invalidateAll () {
        synchronized (this) {
        dirtyFlags = 0x8L;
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
        // Id 37 sets the view model and id 3 sets the entry; other ids are rejected with false.
        if (37 == variableId) {
        setAnswerViewModel((SeriesParallelViewModel) variable);
        }
        else if (3 == variableId) {
        setAnswerEntry((SubtitleItem) variable);
        }
        else {
        variableSet = false;
        }
        return variableSet;
        }

@Override
public void setAnswerViewModel (SeriesParallelViewModel AnswerViewModel) {
        this.answerViewModel = AnswerViewModel;
        synchronized (this) {
        dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
        }
@Override
public void setAnswerEntry (SubtitleItem AnswerEntry) {
        // updateRegistration moves observation slot 0 to the new entry, so the entry's property
        // changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, AnswerEntry);this.answerEntry = AnswerEntry;
        synchronized (this) {
        dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
        }

@Override
protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
        return onAnswerEntryChange((SubtitleItem) object, fieldId);
        }
        return false;
        }
/**
 * Field id 0 means every property may have changed and maps to bit 0x1; field id 21 is the
 * subtitle and maps to bit 0x4. Other fields return false, so ViewDataBinding schedules no rebind
 * for them.
 */
private boolean onAnswerEntryChange (SubtitleItem AnswerEntry, int fieldId) {
        if (fieldId == 0) {
        synchronized (this) {
        dirtyFlags |= 0x1L;
        }
        return true;
        }
        else if (fieldId == 21) {
        synchronized (this) {
        dirtyFlags |= 0x4L;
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
        SeriesParallelViewModel answerViewModel = this.answerViewModel;
        java.lang.String answerEntrySubtitle = null;
        SubtitleItem answerEntry = this.answerEntry;

        // Mask 0xf includes the view-model bit, so the subtitle is also read when only the view
        // model changes, because setFilterText below needs it. The subtitle stays null if the
        // entry is null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (answerEntry != null) {
                    // read answerEntry.subtitle
                    answerEntrySubtitle = answerEntry.getSubtitle();
                }
        }
        // The click listeners and the text watcher are installed only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(mClickListener1);
            TextViewBindingAdapter.setTextWatcher(this.answerEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, answerTextWatcher);
            this.nextButton.setOnClickListener(mClickListener2);
        }
        // Mask 0xd (entry, subtitle or full rebind) leaves out 0x2, so replacing only the view
        // model does not rewrite the text. For example, dirtyFlags 0x2 skips this step but still
        // runs setFilterText.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.answerEditText, answerEntrySubtitle);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.setFilterText(this.answerEditText, answerViewModel, answerEntrySubtitle);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener answerTextWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Reads the field's current text and writes it into the entry's subtitle; edits made
            // while no entry is set are dropped.
            String answer = TextViewBindingAdapter.getTextString(answerEditText);
            SubtitleItem answerEntry = QuizAnswerBinding.this.answerEntry;
            boolean answerEntryJavaLangObjectNull = false;

            answerEntryJavaLangObjectNull = (answerEntry) != (null);
            if (answerEntryJavaLangObjectNull) {

                answerEntry.setSubtitle(answer);
            }
        }
    };
    private final android.view.View.OnClickListener mClickListener1;
    private final android.view.View.OnClickListener mClickListener2;
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {

        // Source 1 is the submit button and source 2 is the next button, matching the ids given to
        // the ClickHandlers in the constructor.
        switch(sourceId) {
            case 2: {
                // answerViewModel.reset()
                SeriesParallelViewModel answerViewModel = this.answerViewModel;
                // answerViewModel != null
                boolean answerViewModelJavaLangObjectNull = false;

                answerViewModelJavaLangObjectNull = (answerViewModel) != (null);
                if (answerViewModelJavaLangObjectNull) {

                    answerViewModel.reset();
                }
                break;
            }
            case 1: {
                // answerViewModel.onCalculate(callbackArg_0, answerEntry.subtitle)
                SeriesParallelViewModel answerViewModel = this.answerViewModel;
                SubtitleItem answerEntry = this.answerEntry;
                // answerViewModel != null
                boolean answerViewModelJavaLangObjectNull = false;
                // answerEntry != null
                boolean answerEntryJavaLangObjectNull = false;

                answerViewModelJavaLangObjectNull = (answerViewModel) != (null);
                answerEntryJavaLangObjectNull = (answerEntry) != (null);
                // The subtitle passed to onCalculate is read from the entry at click time; the
                // text watcher copies each edit of the field into that entry. Nothing happens
                // unless both the view model and the entry are set.
                if (answerViewModelJavaLangObjectNull && answerEntryJavaLangObjectNull) {

                    answerViewModel.onCalculate(callbackArg_0, answerEntry.getSubtitle());
                }
                break;
            }
        }
    }

    /**
     * localFieldCount 1 reserves the single observation slot used for the entry. The listeners are
     * created before invalidateAll so that the first full rebind (bit 0x8) can attach them.
     */
    private QuizAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AdView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (Button) bindings[2]
            , (RelativeLayout) bindings[0]
            , (EditText) bindings[1]
            , (Button) bindings[3]
            , (ScrollView) bindings[6]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.answerEditText.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickHandler(this, 1);
        mClickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    }
