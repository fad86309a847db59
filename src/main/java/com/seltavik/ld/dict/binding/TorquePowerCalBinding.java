/*
 * Holds final, public references to one layout's views, including an ad container, four edit
 * texts, two text views, four buttons and a scroll view, so callers can reach them directly. The
 * two layout variables are stored here, but how setting them updates the views is left to the
 * implementing subclass.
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
import com.seltavik.ld.dict.archit.viewmodel.factory.MomentViewModel;
import com.google.android.gms.ads.AdView;

public abstract class TorquePowerCalBinding extends ViewDataBinding {

    /**
     * Storage for the two layout variables; protected so the implementing subclass can assign and
     * read them.
     */
    protected WordViewModel calculation;
    protected MomentViewModel viewModel;

    public final AdView adView;

    public final LinearLayout adViewLayout;

    public final LinearLayout inputLayout;

    public final TextView momentText;

    public final TextView forceText;

    public final LinearLayout buttonLayout;

    public final Button calculateButton;

    public final Button resetButton;

    public final EditText distanceInput;

    public final EditText forceInput;

    public final EditText angleInput;

    public final RelativeLayout resultLayout;

    public final Button momentButton;

    public final Button forceButton;

    public final ScrollView scrollView;

    public final EditText noteInput;

    /**
     * Only stores the view references it is given; localFieldCount is passed straight to
     * ViewDataBinding and sets how many observable fields can be tracked.
     */
    protected TorquePowerCalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView, LinearLayout adViewLayout, LinearLayout inputLayout, TextView momentText, TextView forceText, LinearLayout buttonLayout, Button calculateButton, Button resetButton, EditText distanceInput, EditText forceInput, EditText angleInput, RelativeLayout resultLayout, Button momentButton, Button forceButton, ScrollView scrollView, EditText noteInput) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.inputLayout = inputLayout;
        this.momentText = momentText;
        this.forceText = forceText;
        this.buttonLayout = buttonLayout;
        this.calculateButton = calculateButton;
        this.resetButton = resetButton;
        this.distanceInput = distanceInput;
        this.forceInput = forceInput;
        this.angleInput = angleInput;
        this.resultLayout = resultLayout;
        this.momentButton = momentButton;
        this.forceButton = forceButton;
        this.scrollView = scrollView;
        this.noteInput = noteInput;
    }

    /**
     * Abstract, so the implementing subclass decides how a new value reaches the views.
     */
    public abstract void setCalculation(WordViewModel Calculation);

    public abstract void setViewModel(MomentViewModel ViewModel);
}
