/*
 * Abstract data-binding base for a two-input calculator screen. It holds final references to the
 * ad container, both input fields, the result label, the layouts and two buttons, plus the two
 * bound variables. A concrete binding fills the views through the constructor and the variables
 * through the abstract setters. It then reads those variables when it sets text or handles clicks.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.ImpedanceCalculatorViewModel;
import com.seltavik.ld.dict.archit.model.ListItem;
import com.google.android.gms.ads.AdView;

public abstract class BaseCalcBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final LinearLayout allViews;
    public final TextView resultLabel;
    public final LinearLayout answerLayout;
    public final LinearLayout buttonLayout;
    public final Button calculateButton;
    public final RelativeLayout rootLayout;
    // variables
    protected ImpedanceCalculatorViewModel powerModel;

    /**
     * Item whose properties feed the inputs and the result label in subclasses that register it
     * for change events.
     */
    protected ListItem calculator;

    public final Button resetButton;
    public final EditText firstInput;
    public final EditText secondInput;
    /**
     * Views are passed by position, so a subclass must supply them in exactly this order;
     * localFieldCount is the number of observable slots given to ViewDataBinding.
     */
    protected BaseCalcBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdView adView
        , LinearLayout adViewLayout
        , LinearLayout allViews
        , TextView resultLabel
        , LinearLayout answerLayout
        , LinearLayout buttonLayout
        , Button calculateButton
        , RelativeLayout rootLayout
        , EditText firstInput
        , EditText secondInput
        , Button resetButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViews = allViews;
        this.resultLabel = resultLabel;
        this.answerLayout = answerLayout;
        this.buttonLayout = buttonLayout;
        this.calculateButton = calculateButton;
        this.rootLayout = rootLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.resetButton = resetButton;
    }
    public abstract void setCalculator(ListItem calculator);
    public abstract void setImpedanceModel(ImpedanceCalculatorViewModel dataModel);

}
