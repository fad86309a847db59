/*
 * Exposes the seventeen views of a word edit form as public final fields, including the ad view
 * and its container. It also declares the two model setters a subclass must supply. mDetailModel
 * receives button actions, and mFormModel supplies the text shown and edited. The subclass decides
 * which mapped slot fills each field and how a model change reaches the views.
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
import com.seltavik.ld.dict.archit.viewmodel.HpCalculatorViewModel;
import com.google.android.gms.ads.AdView;

abstract public class EditFormBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final LinearLayout allViews;
    public final TextView labelText;
    public final TextView valueText;
    public final LinearLayout buttonLayout;
    public final Button saveButton;
    public final Button deleteButton;
    public final RelativeLayout rootLayout;
    public final Button editButton;
    public final Button shareButton;
    public final ScrollView scrollView;
    public final EditText wordInput;
    public final EditText meaningInput;
    public final EditText exampleInput;
    public final EditText pronunciationInput;
    public final EditText noteInput;

    /**
     * Read only when a button is clicked in EditFormScreenBinding, so while it is null those
     * clicks do nothing.
     */
    protected HpCalculatorViewModel mDetailModel;
    /**
     * Observed through local field 0 in EditFormScreenBinding, so its property changes refresh the
     * form's text views.
     */
    protected WordViewModel mFormModel;

    protected EditFormBinding(DataBindingComponent _bindingComponent, View _root,
                              int localFieldCount, AdView adView, LinearLayout adViewLayout, LinearLayout allViews, TextView labelText, TextView valueText, LinearLayout buttonLayout, Button saveButton, Button deleteButton, RelativeLayout rootLayout, Button editButton, Button shareButton, ScrollView scrollView, EditText wordInput, EditText meaningInput, EditText exampleInput, EditText pronunciationInput, EditText noteInput) {
        super(_bindingComponent, _root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViews = allViews;
        this.labelText = labelText;
        this.valueText = valueText;
        this.buttonLayout = buttonLayout;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.rootLayout = rootLayout;
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.scrollView = scrollView;
        this.wordInput = wordInput;
        this.meaningInput = meaningInput;
        this.exampleInput = exampleInput;
        this.pronunciationInput = pronunciationInput;
        this.noteInput = noteInput;
    }

    /**
     * In EditFormScreenBinding each setter stores its model and schedules a rebind; setVariable
     * reaches them with ids 37 and 18.
     */
    public abstract void setDetailModel(HpCalculatorViewModel DetailModel);
    public abstract void setFormModel(WordViewModel FormModel);

}
