/*
 * Binds the list layout to one model. setModel stores it, sets bit 0x1 and requests a rebind, and
 * executeBindings then passes the model's adapter to the list. Bit 0x2 marks a full rebind, which
 * invalidateAll sets from the constructor. The model is not observed, so only calling setModel
 * again pushes a new adapter.
 */
package com.seltavik.ld.dict.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.adapter.WordListAdapter;
import com.seltavik.ld.dict.archit.viewmodel.MoreGamesViewModel;

public class RecyclerLayoutBindingImpl extends RecyclerLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * No views are looked up by id; both slots, root at 0 and the list at 1, come from views found
   * by tag.
   */
  private static final SparseIntArray viewIds = null;

  private long dirtyFlags = -1L;

  public RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, matching an onFieldChange that never reports a change.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RelativeLayout) bindings[0]);
    recyclerView.setTag(null);
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 37 is accepted; any other object type fails the cast to the model type.
    if (37 == variableId) {
      setModel((MoreGamesViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(MoreGamesViewModel model) {
    this.model = model;
    synchronized (this) {
      dirtyFlags |= 0x1L;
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
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MoreGamesViewModel model = this.model;
    WordListAdapter modelAdapter = null;

    // Either bit reads the adapter; a null model leaves it null, so setAdapter(null) detaches
    // whatever adapter the list had.
    if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        // read model.adapter
        modelAdapter = model.getAdapter();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.recyclerView.setAdapter(modelAdapter);
    }
  }
}
