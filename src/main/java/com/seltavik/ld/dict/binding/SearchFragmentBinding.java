/*
 * Holds typed references to the search screen's views, several edit boxes, two buttons and an ad
 * view, plus the WordViewModel and HeadLossViewModel bound to them. A subclass looks the views up
 * in the inflated layout and hands them once to the protected constructor, which keeps them in
 * final fields so callers need no lookup. The bound objects are replaced through the two abstract
 * setters, and each subclass decides what a new object refreshes.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.HeadLossViewModel;
import com.google.android.gms.ads.AdView;

public abstract class SearchFragmentBinding extends ViewDataBinding {

  public final AdView adView;

  public final LinearLayout adViewLayout;

  public final LinearLayout allViews;

  public final TextView wordView;

  public final LinearLayout btnLayout;

  public final Button addButton;

  public final EditText searchEdit;

  public final RelativeLayout resultLayout;

  public final EditText keywordEdit;

  public final EditText meaningEdit;

  public final Button searchButton;

  public final ScrollView scrollView;

  public final EditText nameEdit;

  public final EditText detailEdit;

  public final EditText noteEdit;

  public final EditText extraEdit;

  /**
   * Word state for the screen; null until setViewModel assigns it.
   */
  protected WordViewModel viewModel;

  /**
   * HeadLossViewModel bound to the screen; null until setPresenter assigns it.
   */
  protected HeadLossViewModel presenter;

  /**
   * Every view must already exist in the inflated layout. The constructor only stores the
   * references, with no lookup and no null checks.
   */
  protected SearchFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout adViewLayout, LinearLayout allViews, TextView wordView,
      LinearLayout btnLayout, Button addButton, EditText searchEdit, RelativeLayout resultLayout,
      EditText keywordEdit, EditText meaningEdit, Button searchButton, ScrollView scrollView,
      EditText nameEdit, EditText detailEdit, EditText noteEdit, EditText extraEdit) {
    // _localFieldCount sets how many observable objects ViewDataBinding makes room to watch for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.allViews = allViews;
    this.wordView = wordView;
    this.btnLayout = btnLayout;
    this.addButton = addButton;
    this.searchEdit = searchEdit;
    this.resultLayout = resultLayout;
    this.keywordEdit = keywordEdit;
    this.meaningEdit = meaningEdit;
    this.searchButton = searchButton;
    this.scrollView = scrollView;
    this.nameEdit = nameEdit;
    this.detailEdit = detailEdit;
    this.noteEdit = noteEdit;
    this.extraEdit = extraEdit;
  }

  /**
   * Subclasses decide how a new view model refreshes the views.
   */
  public abstract void setViewModel(WordViewModel viewModel);

  /**
   * Subclasses decide how a new presenter is used.
   */
  public abstract void setPresenter(HeadLossViewModel presenter);
}
