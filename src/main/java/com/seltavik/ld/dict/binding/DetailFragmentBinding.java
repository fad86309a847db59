/*
 * Holds typed references to the detail screen's views and to the two objects bound to them, a
 * WordViewModel and a CalculatorViewModel. A subclass finds the views in the inflated layout and
 * passes them once to the protected constructor. The constructor keeps them in final fields, so
 * callers reach each view without a lookup. The bound objects are replaced through the two
 * abstract setters, and each subclass decides how a new object refreshes the views.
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
import com.seltavik.ld.dict.archit.viewmodel.CalculatorViewModel;
import com.google.android.gms.ads.AdView;

public abstract class DetailFragmentBinding extends ViewDataBinding {

  public final AdView adView;

  public final LinearLayout adViewLayout;

  public final LinearLayout allViews;

  public final TextView wordView;

  public final TextView meaningView;

  public final LinearLayout btnLayout;

  public final Button firstButton;

  public final Button secondButton;

  public final EditText keywordEdit;

  public final RelativeLayout contentLayout;

  public final Button thirdButton;

  public final Button fourthButton;

  public final ScrollView scrollView;

  public final EditText meaningEdit;

  /**
   * Word state shown in and edited through the views; it stays null until setViewModel assigns it.
   */
  protected WordViewModel mViewModel;

  /**
   * Calculator object; it stays null until setPresenter assigns it.
   */
  protected CalculatorViewModel mPresenter;

  /**
   * The views must already exist in the inflated layout. This constructor only stores them, with
   * no lookup and no null checks.
   */
  protected DetailFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout adViewLayout, LinearLayout allViews, TextView wordView,
      TextView meaningView, LinearLayout btnLayout, Button firstButton, Button secondButton,
      EditText keywordEdit, RelativeLayout contentLayout, Button thirdButton, Button fourthButton,
      ScrollView scrollView, EditText meaningEdit) {
    // _localFieldCount tells ViewDataBinding how many observable objects to make room for when it
    // watches for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.allViews = allViews;
    this.wordView = wordView;
    this.meaningView = meaningView;
    this.btnLayout = btnLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.keywordEdit = keywordEdit;
    this.contentLayout = contentLayout;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.scrollView = scrollView;
    this.meaningEdit = meaningEdit;
  }

  public abstract void setViewModel(WordViewModel viewModel);

  public abstract void setPresenter(CalculatorViewModel presenter);
}
