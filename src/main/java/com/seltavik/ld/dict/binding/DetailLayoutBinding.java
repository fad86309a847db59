/*
 * Declares the binding base for the detail screen. The constructor fills final references to an ad
 * view and its container, a title, two input fields, submit and clear buttons, and their layouts.
 * Subclasses store two bound variables and bind them. Callers reach the views through the public
 * fields and supply data through the two abstract setters.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.ResistanceCalculatorViewModel;
import com.google.android.gms.ads.AdView;

public abstract class DetailLayoutBinding extends ViewDataBinding {
  public final AdView adView;

  public final LinearLayout adViewLayout;

  public final LinearLayout allViewsLayout;

  public final TextView titleText;

  public final LinearLayout answerLayout;

  public final LinearLayout buttonLayout;

  public final Button submitButton;

  public final EditText answerInput;

  public final RelativeLayout rootLayout;

  public final Button clearButton;

  public final TextView currentText;

  public final TextView voltageText;

  public final EditText currentInput;

  /**
   * Receives button clicks in the implementation; stored by setFragmentModel and may be null, in
   * which case clicks do nothing.
   */
  protected ResistanceCalculatorViewModel fragmentModel;

  /**
   * Source of the texts shown in the title and both inputs, and receiver of what the user types;
   * stored by setItemModel.
   */
  protected WordInfo itemModel;

  protected DetailLayoutBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AdView adView, LinearLayout adViewLayout, LinearLayout allViewsLayout,
      TextView titleText, LinearLayout answerLayout, LinearLayout buttonLayout, Button submitButton,
      EditText answerInput, RelativeLayout rootLayout, Button clearButton, TextView currentText,
      TextView voltageText, EditText currentInput) {
    // localFieldCount is how many observable slots the subclass may register; it goes straight to
    // the library base.
    super(bindingComponent, root, localFieldCount);
    this.adView = adView;
    this.adViewLayout = adViewLayout;
    this.allViewsLayout = allViewsLayout;
    this.titleText = titleText;
    this.answerLayout = answerLayout;
    this.buttonLayout = buttonLayout;
    this.submitButton = submitButton;
    this.answerInput = answerInput;
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
    this.currentText = currentText;
    this.voltageText = voltageText;
    this.currentInput = currentInput;
  }

  public abstract void setFragmentModel(ResistanceCalculatorViewModel fragmentModel);

  public abstract void setItemModel(WordInfo itemModel);

}
