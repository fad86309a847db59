/*
 * Binds a list screen to a QuizListViewModel. Setting the view model marks a dirty bit and
 * requests a rebind; executeBindings then installs the view model's adapter on the RecyclerView.
 * The select-all row's click goes through ClickHandler back into handleClick, which asks the view
 * model to refresh. Dirty bits are read, set and cleared only under the binding's own lock.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.adapter.CategoryAdapter2;
import com.seltavik.ld.dict.archit.viewmodel.QuizListViewModel;
import com.seltavik.ld.dict.generated.callback.ClickHandler;
import com.seltavik.ld.dict.palaeontology.R;
import com.google.android.gms.ads.AdView;

public class CategoryListBinding extends ListScreenBinding implements ClickHandler.ClickCallback {

    // Views not associated via binding
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout IDs to slots 3 to 8 of the nine-entry bindings array. Slots 0 to 2 hold the
     * root, the list and the select-all row; these are the tagged views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dividerLayout, 3);
        sViewsWithIds.put(R.id.adViewLayout, 4);
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.chkboximg, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.quizme, 8);
    }

    /**
     * Bit 0x1 means the view model was replaced and bit 0x2 means everything must be rebound; the
     * constructor's invalidateAll overwrites the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1L;
    public CategoryListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings
            (bindingComponent,
                root,
                9,
                sIncludes,
                sViewsWithIds));
    }

@Override
public void invalidateAll () {
        synchronized (this) {
        dirtyFlags = 0x2L;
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
            // Only variable id 37 is accepted; any other id returns false, telling the caller this
            // layout has no such variable.
            if (37 == variableId) {
                setViewModel((QuizListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
        }

public void setViewModel (QuizListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
        dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
        }

@Override
protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
        }

@Override
protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
        CategoryAdapter2 adapterViewModelAdapter = null;
        QuizListViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both a new view model and a full rebind; with a null view model the
        // adapter is set to null, detaching any previous one.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.adapter
                    adapterViewModelAdapter = viewModel.getAdapter();
                }

            this.recyclerView.setAdapter(adapterViewModelAdapter);
        }
        // The click listener is attached only on a full rebind, since it never changes after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.selectAllLayout.setOnClickListener(mClickListener1);
        }
    }
    // Listener Stub Implementations
    private final android.view.View.OnClickListener mClickListener1;
    /**
     * sourceId is not checked because only one ClickHandler, with id 1, exists; the click is
     * ignored while no view model is set.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.refresh()
        QuizListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }

    /**
     * Zero observation slots are requested because the view model is not observed. The listener is
     * created before invalidateAll so that the first full rebind can attach it.
     */
    private CategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AdView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.selectAllLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    }
