/*
 * Holds typed references to the views of a power calculator layout, plus three bound variables: an
 * activity, a list item and a watt view model. Concrete subclasses pass the views in once through
 * the constructor. They implement the three setters, which store the variable, flag it dirty and
 * schedule a rebind that pushes its values into these views.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.activity.HorsePowerWattCal;
import com.seltavik.ld.dict.archit.model.ListItem;
import com.seltavik.ld.dict.archit.viewmodel.WattCalViewModel;
import com.google.android.gms.ads.AdView;

public abstract class CalculatorBinding extends ViewDataBinding {

    /**
     * Every view reference below is final and is set only by the constructor, from the array of
     * views that a subclass maps out of the inflated layout.
     */
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final LinearLayout allViews;
    public final TextView label;
    public final LinearLayout labelContainer;
    public final LinearLayout buttonLayout;
    public final Button firstButton;
    public final Spinner spinner;
    public final RelativeLayout rootLayout;
    public final Button secondButton;
    public final ScrollView scrollView;
    public final TextView toTextView;
    public final Spinner unitSpinner;
    public final EditText inputField;

    /**
     * The bound variables start as null. Subclass setters write them, and binding passes and click
     * handling read them, so every use has to allow for null.
     */
    protected HorsePowerWattCal powerCalcActivity;
    protected ListItem powerCalcViewModel;
    protected com.seltavik.ld.dict.archit.viewmodel.WattCalViewModel wattViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged and fixes how many observable objects the
     * subclass may register, one slot per index it passes to updateRegistration.
     */
    protected CalculatorBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , AdView adView
            , LinearLayout adViewLayout
            , LinearLayout allViews
            , TextView label
            , LinearLayout labelContainer
            , LinearLayout buttonLayout
            , Button firstButton
            , Spinner spinner
            , RelativeLayout rootLayout
            , Button secondButton
            , ScrollView scrollView
            , TextView toTextView
            , Spinner unitSpinner
            , EditText inputField
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViews = allViews;
        this.label = label;
        this.labelContainer = labelContainer;
        this.buttonLayout = buttonLayout;
        this.firstButton = firstButton;
        this.spinner = spinner;
        this.rootLayout = rootLayout;
        this.secondButton = secondButton;
        this.scrollView = scrollView;
        this.toTextView = toTextView;
        this.unitSpinner = unitSpinner;
        this.inputField = inputField;
    }

    /**
     * Implementations store the activity, flag it dirty and request a rebind; the activity is then
     * handed to the spinner selection binding.
     */
    public abstract void setActivity(HorsePowerWattCal activity);

    public abstract void setPowerCalcViewModel(ListItem holder);

    public abstract void setWattViewModel(WattCalViewModel viewModel);

}
