/*
 * Declares the views of a conversion form as public final fields and leaves two bound variables to
 * a subclass. A concrete binding supplies the views through the protected constructor and
 * implements setViewModel and setWordModel, which fill the protected viewModel and wordModel
 * fields for its binding expressions. Field names do not follow screen order, so callers must
 * match by name.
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

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.ConversionViewModel;
import com.google.android.gms.ads.AdView;

/**
 * Base holder for the velocity of sound layout: three inputs (editText3, editText1 and editText2
 * in layout order) and two result texts bound to a WordViewModel, and two buttons that call a
 * ConversionViewModel.
 */
public abstract class AnswerFragmentBindingBase extends ViewDataBinding {

    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final LinearLayout allViews;
    public final TextView textView1;
    public final TextView textView2;
    public final LinearLayout answerLayout;
    public final LinearLayout btnLayout;
    public final Button button1;
    public final EditText editText1;
    public final EditText editText2;
    public final RelativeLayout rootLayout;
    public final Button button2;
    public final EditText editText3;
    /**
     * Holds the handler for the two buttons; it stays null until setViewModel runs.
     */
    protected ConversionViewModel viewModel;
    /**
     * Source of the two result texts; it stays null until setWordModel runs.
     */
    protected WordViewModel wordModel;

    /**
     * Parameter order is fixed and matches the field declarations, not the order on screen.
     */
    protected AnswerFragmentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView
            , LinearLayout adViewLayout
            , LinearLayout allViews
            , TextView textView1
            , TextView textView2
            , LinearLayout answerLayout
            , LinearLayout btnLayout
            , Button button1
            , EditText editText1
            , EditText editText2
            , RelativeLayout rootLayout
            , Button button2
            , EditText editText3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViews = allViews;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.answerLayout = answerLayout;
        this.btnLayout = btnLayout;
        this.button1 = button1;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.rootLayout = rootLayout;
        this.button2 = button2;
        this.editText3 = editText3;
    }

    /**
     * Each implementation stores the model and must schedule a rebind so that the layout picks it
     * up.
     */
    public abstract void setViewModel(ConversionViewModel viewModel);

    public abstract void setWordModel(WordViewModel wordModel);
}
