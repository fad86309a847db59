/*
 * Binds a grid screen's search field and grid to three variables: a title item observed through
 * slot 0, a grid model that supplies the adapter, and an activity that supplies a focus listener.
 * Setters and change events OR bits into mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock and updates only the views whose masks overlap them. Typed
 * text is copied back into the title item by searchTermWatcher, which is attached only on a pass
 * after invalidateAll. Views come from a six-slot array filled by mapBindings.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.activity.PlayersGridActivity;
import com.seltavik.ld.dict.adapter.MuseumGridAdapter;
import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.TitleItem;
import com.seltavik.ld.dict.archit.viewmodel.MuseumListViewModel;
import com.seltavik.ld.dict.image.ImageBindingAdapter;
import com.seltavik.ld.dict.palaeontology.R;

public class PlayersGridBindingAltImpl extends PlayersGridBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id and their slots: fastscroller 3, adViewLayout 4, adView 5; slots 0 to 2
     * are views that mapBindings finds by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fastscroller, 3);
        sViewsWithIds.put(R.id.adViewLayout, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    // listeners
    private androidx.databinding.InverseBindingListener searchTermWatcher =
            new androidx.databinding.InverseBindingListener() {
                // Runs on each change to the search field's text and copies the text into
                // termsViewModel's title; with no item set, the edit is dropped.
                @Override
                public void onChange() {
                    // Inverse of termsViewModel.title
                    java.lang.String term = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchTermView);
                    // One read of the field keeps the null check and setTitle on the same object.
                    TitleItem viewModel = termsViewModel;
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setTitle(((java.lang.String) (term)));
                    }
                }
            };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Sets 0x10, which every mask in executeBindings contains, so the next pass rebinds all views
     * and attaches the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; this binding has no included binding to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 37 goes to the grid model, 2 to the activity and 25 to the title item; any other id
     * returns false. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setGridViewModel((MuseumListViewModel) variable);
        } else if (2 == variableId) {
            setActivity((PlayersGridActivity) variable);
        } else if (25 == variableId) {
            setTermsViewModel((TitleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Resolves the six view slots from the inflated root.
     */
    public PlayersGridBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order must agree with sViewsWithIds: 5 adView, 4 adViewLayout, 3 fastScroller, 2 grid,
     * 0 root layout, 1 search field. The 1 passed up is the single observable slot, used for the
     * title item.
     */
    private PlayersGridBindingAltImpl(DataBindingComponent bindingComponent,View root, Object[] bindings) {
        // call super class for the binding
        super(bindingComponent, root, 1
                , (com.google.android.gms.ads.AdView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (com.seltavik.ld.dict.util.FastScroller) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.EditText) bindings[1]
        );
        // extract single view wrappers and set tags
        this.rootLayout.setTag(null);
        // These views were located by their tags, which are cleared once the views are captured.
        this.gridView.setTag(null);
        // initialize text views
        this.searchTermView.setTag(null);
        // set root
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    /**
     * Bit 0x2 drives the adapter (mask 0x12) and bindSearchText (mask 0x1b).
     */
    public void setGridViewModel(MuseumListViewModel GridViewModel) {
        this.gridViewModel = GridViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x4 drives only the focus listener (mask 0x14).
     */
    public void setActivity(PlayersGridActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setTermsViewModel(TitleItem termsViewModel) {
        // Points observation slot 0 at the new item, so its changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, termsViewModel);
        this.termsViewModel = termsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Only slot 0 is observed; any other slot returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTermsViewModel((TitleItem) object, fieldId);
            }
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and fieldId 42 sets 0x8. Both bits are in masks 0x19 and 0x1b, so either
     * one re-reads the title; other ids return false.
     */
    private boolean onChangeTermsViewModel(TitleItem TermsViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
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
        // Taking and clearing the bits together under the lock keeps any bits set during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MuseumGridAdapter gridViewModelAdapter = null;
        MuseumListViewModel gridViewModel = this.gridViewModel;
        PlayersGridActivity activity = this.activity;
        TitleItem termsViewModel = this.termsViewModel;
        java.lang.String termsViewModelTitle = null;
        View.OnFocusChangeListener activityFocusListener = null;

        // 0x1b is full invalidation, title item, its field 42 and grid model. For example, after
        // setActivity alone dirtyFlags is 0x4, so only the 0x14 blocks run and just the focus
        // listener is reapplied.
        if ((dirtyFlags & 0x1bL) != 0) {
            // The adapter is read only when the grid model changed or on full invalidation (0x12);
            // a null model yields a null adapter.
            if ((dirtyFlags & 0x12L) != 0) {
                // read gridViewModel.adapter
                if (gridViewModel != null) {
                    gridViewModelAdapter = gridViewModel.getAdapter();
                }
            }
            // read TitleItem.title
            if (termsViewModel != null) {
                termsViewModelTitle = termsViewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read activity.focusListener
            if (activity != null) {
                activityFocusListener = activity.focusListener;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.gridView.setAdapter(gridViewModelAdapter);
        }
        // setText skips the write when the text is already equal, so the title does not echo back
        // through the watcher.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTermView, termsViewModelTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setOnFocusChange(this.searchTermView, activityFocusListener);
        }
        // bindSearchText receives the current grid model and title whenever either changed.
        if ((dirtyFlags & 0x1bL) != 0) {
            ImageBindingAdapter.bindSearchText(this.searchTermView, gridViewModel, termsViewModelTitle);
        }
        // Because the watcher is attached after this pass's setText, writing the initial title
        // does not reach it.
        if ((dirtyFlags & 0x10L) != 0) {
            // Set InverseBindingListener
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchTermView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null , searchTermWatcher);
        }
    }
}
