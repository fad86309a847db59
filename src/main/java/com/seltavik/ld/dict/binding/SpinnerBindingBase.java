/*
 * Declares the spinner screen's views as final public fields, together with the item and viewModel
 * state that subclasses bind. The constructor gives the binding component, root and observed-field
 * count to ViewDataBinding, then stores each view argument. Subclasses set item and viewModel
 * through the abstract setters, read item in executeBindings and read viewModel when a button is
 * clicked.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.ColorCodeViewModel;
import com.google.android.gms.ads.AdView;

public abstract class SpinnerBindingBase extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final LinearLayout allViews;
    public final TextView answerText;
    public final TextView answerLabel;
    public final LinearLayout answerLayout;
    public final LinearLayout btnLayout;
    public final Button button1;
    public final RelativeLayout rootLayout;
    public final Button button2;
    public final Spinner strip1;
    public final Spinner strip2;
    public final Spinner strip3;
    public final Spinner tolerance;

    /**
     * Parameters are positional and several share a type (four Spinners, four LinearLayouts, two
     * TextViews, two Buttons), so swapping two of the same type compiles but wires the wrong view.
     */
    protected SpinnerBindingBase(DataBindingComponent bindingComponent, View root,
                                 int localFieldCount, AdView adView, LinearLayout adViewLayout
            , LinearLayout allViews, TextView answerText, TextView answerLabel
            , LinearLayout answerLayout, LinearLayout btnLayout, Button button1
            , RelativeLayout rootLayout, Button button2, Spinner strip1
            , Spinner strip2, Spinner strip3, Spinner tolerance) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViews = allViews;
        this.answerText = answerText;
        this.answerLabel = answerLabel;
        this.answerLayout = answerLayout;
        this.btnLayout = btnLayout;
        this.button1 = button1;
        this.rootLayout = rootLayout;
        this.button2 = button2;
        this.strip1 = strip1;
        this.strip2 = strip2;
        this.strip3 = strip3;
        this.tolerance = tolerance;
    }
    /**
     * In the shown subclasses this registers the item as observed field 0 and sets the item dirty
     * bit, so the answer views refresh.
     */
    public abstract void setItem(WordViewModel item);

    /**
     * In the shown subclasses this only stores the view model and sets a flag; the value is read
     * when a button is clicked.
     */
    public abstract void setViewModel(ColorCodeViewModel viewModel);

    /**
     * Set only through setItem in the shown subclasses; a null item leaves the answer texts empty.
     */
    protected WordViewModel item;
    /**
     * While this is null, button clicks do nothing.
     */
    protected ColorCodeViewModel viewModel;
}
