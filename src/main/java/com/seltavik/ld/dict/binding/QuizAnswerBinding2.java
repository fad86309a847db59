/*
 * Ties an answer screen to two variables: a SubtitleItem whose subtitle is bound both ways to the
 * answer EditText, and a SeriesParallelViewModel that receives the submit and next clicks. Setters
 * and observed field changes OR bits into mDirtyFlags and request a rebind. The bits are 0x1 for a
 * replaced or wholly changed entry, 0x2 for a new view model, 0x4 for entry field 21 and 0x8 for
 * full invalidation. executeBindings takes and clears the bits under the lock, then updates only
 * what each bit covers. Typed text flows back through the inverse listener into the entry.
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

import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.SubtitleItem;
import com.seltavik.ld.dict.archit.viewmodel.SeriesParallelViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class QuizAnswerBinding2 extends AnswerScreenBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 12 are found by id. Slots 0 to 3 (the root, the EditText and the two buttons)
        // are not in this table, so mapBindings locates them by tag, and the constructor clears
        // those tags afterwards.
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

    private final View.OnClickListener mSubmitListener;
    private final View.OnClickListener mCancelListener;
    /**
     * Copies the EditText's text into the current answerEntry; it is installed as the EditText's
     * text watcher only when bit 0x8 is set.
     */
    private androidx.databinding.InverseBindingListener mCallback;
    private long mDirtyFlags;

    private QuizAnswerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot that setAnswerEntry registers as
        // slot 0.
        super(bindingComponent, root, 1, (AdView) bindings[12], (LinearLayout) bindings[11],
                (LinearLayout) bindings[7], (TextView) bindings[9],
                (LinearLayout) bindings[8], (LinearLayout) bindings[10], (Button) bindings[2],
                (RelativeLayout) bindings[0], (EditText) bindings[1],
                (Button) bindings[3],  (ScrollView) bindings[6],
                (LinearLayout) bindings[4],  (TextView) bindings[5]);
        this.mCallback = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {

                String answerEditTextStr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(answerEditText);
                SubtitleItem subtitleItem = answerEntry;

                // With no entry bound, typed text is dropped instead of stored.
                if (subtitleItem != null) {

                    subtitleItem.setSubtitle(answerEditTextStr);

                }

            }
        };
        // -1 marks everything dirty while the fields are set up; invalidateAll below then replaces
        // it with 0x8.
        this.mDirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.answerEditText.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCancelListener = new ClickHandler(this, 2);
        this.mSubmitListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public QuizAnswerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, yet every mask in executeBindings includes it, so a full
            // invalidation rewires the listeners and rewrites both the text and the filter.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 37 and 3 match the ids the two setters pass to notifyPropertyChanged; any other
            // id returns false to signal it was not handled.
            case 37:
                setAnswerViewModel((SeriesParallelViewModel) variable);
                return true;

            case 3:
                setAnswerEntry((SubtitleItem) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setAnswerViewModel(SeriesParallelViewModel AnswerViewModel) {

        this.answerViewModel = AnswerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setAnswerEntry(SubtitleItem AnswerEntry) {
        // Registering slot 0 points observation at the new entry, so later property changes on it
        // reach onFieldChange.
        updateRegistration(0, AnswerEntry);
        this.answerEntry = AnswerEntry;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange((SubtitleItem) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(SubtitleItem AnswerEntry, int fieldId) {
        // fieldId 0, data binding's whole-object change, sets the same bit as replacing the entry,
        // while field 21 sets 0x4. Other fields return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesParallelViewModel AnswerViewModel = this.answerViewModel;
        SubtitleItem AnswerEntry = this.answerEntry;

        String answer = null;
        // Mask 0xf covers all four bits, so the subtitle is read on any change and answer is
        // current for both steps below; it stays null when no entry is bound.
        if ((dirtyFlags & 0xfL) != 0) {

            if (AnswerEntry != null) {

                answer = AnswerEntry.getSubtitle();

            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(mSubmitListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answerEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mCallback);
            this.nextButton.setOnClickListener(mCancelListener);
        }
        // Mask 0xd leaves out 0x2. If only setAnswerViewModel ran, the flags are 0x2, and 0x2 &
        // 0xd is 0, so the text is not rewritten. Since 0x2 & 0xf is nonzero, the filter step
        // still runs with the new view model.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerEditText, answer);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on every rebind and passes the view model even when it is null.
            BindingAdapters.setFilterText(this.answerEditText, AnswerViewModel, answer);
        }
    }

    /**
     * Case 1 submits only when both the view model and the entry are bound, reading the subtitle
     * at click time. Case 2 needs only the view model. Any other id does nothing.
     */
    @Override
    public final void handleClick(int sourceId, View clickSource) {
        switch (sourceId) {
            case 1: {
                SeriesParallelViewModel AnswerViewModel = this.answerViewModel;
                SubtitleItem AnswerEntry = this.answerEntry;
                boolean AnswerViewModel_1 = AnswerViewModel != null;
                if (AnswerViewModel_1 && AnswerEntry != null) {

                    AnswerViewModel.onCalculate(clickSource, AnswerEntry.getSubtitle());

                }
                break;
            }
            case 2: {
                SeriesParallelViewModel AnswerViewModel = this.answerViewModel;
                boolean AnswerViewModel_1 = AnswerViewModel != null;
                if (AnswerViewModel_1) {

                    AnswerViewModel.reset();

                }
                break;
            }
        }
    }
}
