/*
 * Declares the binding base for a layout made of a root layout and a list view, with one bound
 * model whose adapter fills the list.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.viewmodel.MoreGamesViewModel;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  /**
   * Set through setModel; its adapter is what the implementation hands to recyclerView.
   */
  protected MoreGamesViewModel model;

  public final RecyclerView recyclerView;

  public final RelativeLayout rootLayout;

  protected RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, RelativeLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setModel(MoreGamesViewModel model);

}
