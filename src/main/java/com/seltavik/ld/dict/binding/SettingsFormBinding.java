/*
 * Abstract binding for a scrolling form. The form has an ad banner, three text inputs, a
 * two-option radio group, a language spinner, and save and reset buttons. It is bound to a
 * WordInfo item and a CableSizeViewModel. It only stores view references and declares the two
 * setters. Storing the values and pushing them into the views is left to a subclass. Every view
 * field is public and final and is set once in the constructor.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.WordInfo;
import com.seltavik.ld.dict.archit.viewmodel.CableSizeViewModel;
import com.google.android.gms.ads.AdView;

public abstract class SettingsFormBinding extends ViewDataBinding {
    /**
     * Protected so that a subclass's setters can store these values and its binding code can read
     * them.
     */
    protected CableSizeViewModel settingsViewModel;
    protected WordInfo settingsItem;
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final TextView titleText;
    public final EditText inputText;
    public final LinearLayout buttonLayout;
    public final LinearLayout radioLayout;
    public final Button saveButton;
    public final TextView subtitleText;
    public final EditText secondInputText;
    public final RelativeLayout formRoot;
    public final RadioGroup radioGroup;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final Button resetButton;
    public final ScrollView scrollView;
    public final Spinner languageSpinner;
    public final EditText thirdInputText;
    public final LinearLayout allViews;

    /**
     * The parameter order differs from the field order. allViews comes third, right after
     * adViewLayout, and formRoot, scrollView and the inputs follow later. Callers must therefore
     * match arguments to this parameter list, not to the field declarations.
     */
    protected SettingsFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AdView adView, LinearLayout adViewLayout, LinearLayout allViews, TextView titleText, EditText inputText, LinearLayout buttonLayout, LinearLayout radioLayout, Button saveButton, TextView subtitleText, EditText secondInputText, RelativeLayout formRoot, RadioGroup radioGroup, RadioButton firstRadioButton, RadioButton secondRadioButton, Button resetButton, ScrollView scrollView, Spinner languageSpinner, EditText thirdInputText) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.allViews = allViews;
        this.adViewLayout = adViewLayout;
        this.titleText = titleText;
        this.inputText = inputText;
        this.buttonLayout = buttonLayout;
        this.radioLayout = radioLayout;
        this.saveButton = saveButton;
        this.subtitleText = subtitleText;
        this.secondInputText = secondInputText;
        this.formRoot = formRoot;
        this.radioGroup = radioGroup;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.resetButton = resetButton;
        this.scrollView = scrollView;
        this.languageSpinner = languageSpinner;
        this.thirdInputText = thirdInputText;
    }

    public abstract void setSettingsItem(WordInfo setting1);

    public abstract void setSettingsViewModel(CableSizeViewModel settingsViewModel);
}
