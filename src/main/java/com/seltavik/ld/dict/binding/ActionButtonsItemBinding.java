/*
 * Fills a clue row from a ClueViewModel: four text views show the model's strings, and three
 * buttons call the model's unlock methods. Setting the model marks a dirty bit and asks for a
 * rebind. executeBindings later snapshots and clears the bits, reads the model once and pushes its
 * strings to the views. Click listeners are attached only on the first pass and route through
 * handleClick by id, so a click before any model is set does nothing.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.palaeontology.R;

/**
 * Binds ClueViewModel text to four text views and routes three button clicks through ClickHandler
 * ids 1 to 3.
 */
public class ActionButtonsItemBinding extends ActionButtonsBinding implements com.seltavik.ld.dict.generated.callback.ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Views found by resource id rather than by binding tag, with the array slot each goes into;
     * both slots come after the tagged slots 0 to 7.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.iv_transparent, 8);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    // 0x1: viewModel changed, 0x2: initial bind
    private long mDirtyFlags = -1L;

    public ActionButtonsItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 10-slot array: slot 0 holds the root, 1 to 7
        // come from binding tags, and 8 and 9 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private ActionButtonsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find the tagged views; imageView and
        // progressBar were found by id and are left alone.
        this.playButton.setTag(null);
        this.shareButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.wordText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 3);
        mCallback1 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        mCallback2 = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because bit 0x2 already makes executeBindings do
            // everything 0x1 would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 37; a value of any other type than ClueViewModel or null under
        // that id fails the cast with ClassCastException.
        boolean variableSet = true;
        // 37: viewModel
        if (37 == variableId) {
            setViewModel((com.seltavik.ld.dict.archit.viewmodel.ClueViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.seltavik.ld.dict.archit.viewmodel.ClueViewModel ViewModel) {
        // The field is written before the dirty bit, so the rebind this triggers reads the new
        // model; notifyPropertyChanged then tells listeners on this binding that id 37 changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change made during the rebind
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.seltavik.ld.dict.archit.viewmodel.ClueViewModel viewModel = mViewModel;
        java.lang.String viewModelWordValue = null;
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelSubtitleValue = null;
        java.lang.String viewModelDefinitionValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the four strings stay null, and the views are given null text,
                // which clears them.
                if (viewModel != null) {
                    // read viewModel.word
                    viewModelWordValue = viewModel.titleText;
                    // read viewModel.subtitle
                    viewModelSubtitleValue = viewModel.subtitleText;
                    // read viewModel.definition
                    viewModelDefinitionValue = viewModel.bodyText;
                    // read viewModel.title
                    viewModelTitleValue = viewModel.footerText;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only when 0x2 is set, that is after invalidateAll. A later
            // model change sets only 0x1 and leaves them in place, which still works because each
            // listener reads mViewModel at click time.
            this.playButton.setOnClickListener(mCallback3);
            this.shareButton.setOnClickListener(mCallback2);
            this.favoriteButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Field-to-view mapping: footerText goes to titleText, subtitleText to subtitleText,
            // bodyText to detailText, and titleText to wordText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelDefinitionValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, viewModelWordValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Ids match the ClickHandler built for each button: 1 is favoriteButton calling
        // unlockFirstClue, 2 is shareButton calling unlockSecondClue, and 3 is playButton calling
        // unlockThirdClue. An unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.seltavik.ld.dict.archit.viewmodel.ClueViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model was copied to a local first, so the null check and the call use the
                // same reference even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.unlockFirstClue();
                }
                break;
            }
            case 2: {
                // viewModel
                com.seltavik.ld.dict.archit.viewmodel.ClueViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.unlockSecondClue();
                }
                break;
            }
            case 3: {
                // viewModel
                com.seltavik.ld.dict.archit.viewmodel.ClueViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.unlockThirdClue();
                }
                break;
            }
        }
    }
}
