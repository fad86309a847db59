/*
 * Binds a drawer screen's views to three variables: a title item observed for changes, a list
 * presenter that supplies the adapter, and an activity that supplies a focus listener. Each setter
 * stores its variable, ORs a bit into mDirtyFlags and requests a rebind. When the rebind runs,
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * masks overlap them. Typed text flows back to the title item through searchTermWatcher. A click
 * on the title view reaches handleClick, which forwards the clicked view and current title to the
 * presenter. The included navigation binding is invalidated and executed along with this one.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.adapter.TermListAdapter;
import com.seltavik.ld.dict.archit.binding.BindingAdapters;
import com.seltavik.ld.dict.archit.model.TitleItem;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsActivity;
import com.seltavik.ld.dict.archit.viewmodel.ItemPresenter;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;

public class DemoTermsBindingImpl extends DemoTermsBinding implements ClickHandler.ClickCallback {

    /**
     * Places the include tagged "navigation_layout" under root slot 0 into slot 8 of the 14-entry
     * bindings array, inflated from R.layout.navigation_layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                0, new String[] {"navigation_layout"}, new int[] {8}, new int[] {R.layout.navigation_layout});
        // Views found by id, each paired with the slot that the private constructor reads it from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.adViewLayout, 9);
        sViewsWithIds.put(R.id.adView, 10);
        sViewsWithIds.put(R.id.contribute_layout, 11);
        sViewsWithIds.put(R.id.txt_contribute, 12);
        sViewsWithIds.put(R.id.fastscroller, 13);
    }
    // views
    private final android.widget.RelativeLayout headerLayout;
    private final android.widget.RelativeLayout footerLayout;
    // listeners
    private androidx.databinding.InverseBindingListener searchTermWatcher =
            new androidx.databinding.InverseBindingListener() {
                // Runs when the search field's text changes and copies the text into
                // termsViewModel, so the title follows what is typed; with no item set, the edit
                // is dropped.
                @Override
                public void onChange() {
                    // Inverse of termsViewModel.title
                    java.lang.String term = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchTermView);
                    // Reading the field once means the null check and the setTitle call use the
                    // same object even if a setter swaps the field meanwhile.
                    TitleItem viewModel = termsViewModel;
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.setTitle(((java.lang.String) (term)));
                    }
                }
            };
    // OnClickListener
    private final android.view.View.OnClickListener clickCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Resolves all 14 view slots from the inflated root with mapBindings and passes the array to
     * the private constructor.
     */
    public DemoTermsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indices must agree with sViewsWithIds and sIncludes: for example, slot 10 is the view
     * with id adView and slot 8 is the navigation binding, while slots 0 to 5 are views that
     * mapBindings finds by binding tag. The 2 passed up gives two observable slots, 0 for the
     * title item and 1 for navigation.
     */
    private DemoTermsBindingImpl(DataBindingComponent bindingComponent  , View root, Object[] bindings) {
        // call super class for the binding
        super(bindingComponent, root, 2
                , (com.google.android.gms.ads.AdView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[11]
                , (com.seltavik.ld.dict.util.FastScroller) bindings[13]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (NavigationViewBinding) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.view.View) bindings[7]
                ,(android.widget.TextView) bindings[12]
        );
        // assign root views
        this.titleView.setTag(null);
        // mapBindings located these views by their tags; the tags are cleared once the views are
        // captured.
        this.drawerLayout.setTag(null);
        // extract single view wrappers and set tags
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.recyclerView.setTag(null);
        // initialize text views
        this.searchTermView.setTag(null);
        // set root
        setRootTag(root);
        // Listeners
        clickCallback = new com.seltavik.ld.dict.generated.callback.ClickHandler(this, 1);
        // invalidate
        invalidateAll();
    }

    /**
     * Replaces the pending bits rather than ORing them. It sets 0x20, which every mask in
     * executeBindings contains, so the next pass rebinds every view and reattaches the click
     * listener and text watcher. The navigation binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        navigationBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the navigation binding has its own;
     * the lock covers only the read of this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a variable id to its typed setter: 37, 2 and 25 are accepted, and any other id
     * returns false without storing anything. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setListViewModel((ItemPresenter) variable);
        } else if (2 == variableId) {
            setActivity((DemoTermsActivity) variable);
        } else if (25 == variableId) {
            setTermsViewModel((TitleItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 drives the adapter update (mask 0x24) and the search-text adapter (mask 0x35).
     */
    public void setListViewModel(ItemPresenter listViewModel) {
        this.listViewModel = listViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x8 drives only the focus-listener update (mask 0x28).
     */
    public void setActivity(DemoTermsActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setTermsViewModel(TitleItem termsViewModel) {
        // updateRegistration(0, …) points observation slot 0 at the new item, so its change events
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, termsViewModel);
        this.termsViewModel = termsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Dispatches a change from an observed slot: 0 is the title item and 1 is the navigation
     * binding. Returning true tells the base class that a rebind is needed, and false ignores the
     * event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTermsViewModel((TitleItem) object, fieldId);
            }
            case 1: {
                return onChangeNavigation((NavigationViewBinding) object, fieldId);
            }

        }
        return false;
    }
    /**
     * fieldId 0 (the whole item) sets 0x1 and fieldId 42 sets 0x10. Both bits are in masks 0x31
     * and 0x35, so either one re-reads the title and refreshes the search field. Any other id
     * returns false and causes no rebind.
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
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNavigation(NavigationViewBinding Navigation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps any bits set while the views
        // update for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TermListAdapter listViewModelAdapter = null;
        ItemPresenter listViewModel = this.listViewModel;
        DemoTermsActivity activity = this.activity;
        TitleItem termsViewModel = this.termsViewModel;
        java.lang.String termsViewModelTitle = null;
        View.OnFocusChangeListener activityFocusListener = null;

        // 0x35 is full invalidation, title item, its field 42 and presenter. For example, after
        // setListViewModel alone dirtyFlags is 0x4, so 0x35 and 0x24 match and both adapter and
        // title are read, but 0x31 does not match and the text is not rewritten.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                // read listViewModel.adapter
                if (listViewModel != null) {
                    listViewModelAdapter = listViewModel.getAdapter();
                }
            }
            // read TitleItem.title
            if (termsViewModel != null) {
                termsViewModelTitle = termsViewModel.getTitle();
            }
        }
        // A null activity leaves the focus listener null, and that null is passed on.
        if ((dirtyFlags & 0x28L) != 0) {
            // read activity.focusListener
            if (activity != null) {
                activityFocusListener = activity.focusListener;
            }
        }
        // Only a pass after invalidateAll (bit 0x20) attaches the title click listener and the
        // text watcher, so they are not reattached on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleView.setOnClickListener(clickCallback);
            // Set InverseBindingListener
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchTermView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null , searchTermWatcher);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // With no presenter, the adapter set here is null.
            this.recyclerView.setAdapter(listViewModelAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setOnFocusChange(this.searchTermView, activityFocusListener);
        }
        // TextViewBindingAdapter.setText skips the write when the text is already equal, which
        // keeps the watcher from echoing the same title back into setTitle.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTermView, termsViewModelTitle);
        }
        // setSearchText receives the current presenter and title whenever either of them, or the
        // title's field 42, changed.
        if ((dirtyFlags & 0x35L) != 0) {
            BindingAdapters.setSearchText(this.searchTermView, listViewModel, termsViewModelTitle);
        }
        // The navigation binding is executed at the end of every pass, whatever bits were set.
        executeBindingsOn(navigationBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ItemPresenter listViewModel = this.listViewModel;
        com.seltavik.ld.dict.archit.model.TitleItem termsViewModel = this.termsViewModel;

        boolean listViewModelJavaLangObjectNull = false;
        boolean termsViewModelJavaLangObjectNull = false;

        listViewModelJavaLangObjectNull = (listViewModel) != (null);
        termsViewModelJavaLangObjectNull = (termsViewModel) != (null);
        // sourceId is not checked; the presenter gets the clicked view and current title only when
        // both presenter and title item are set, and otherwise the click does nothing.
        if (listViewModelJavaLangObjectNull && termsViewModelJavaLangObjectNull) {
            listViewModel.openContribute(callbackArg_0, termsViewModel.getTitle());
        }
    }
}
