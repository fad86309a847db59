/*
 * Holds the views of a form screen: the constructor receives sixteen views that have already been
 * located and keeps each one in a public final field, so callers reach every widget directly. Two
 * protected fields hold the bound objects, a StressViewModel for actions and a WordViewModel for
 * texts. The abstract setters let a concrete binding store these objects and decide what to
 * refresh.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.LinearLayout adViewLayout;
    public final android.widget.LinearLayout allViews;
    public final android.widget.TextView headerText;
    public final android.widget.TextView subheaderText;
    public final android.widget.LinearLayout btnLayout;
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button thirdButton;
    public final android.widget.Button fourthButton;
    public final android.widget.ScrollView scrollView;
    public final android.widget.EditText editText1;
    public final android.widget.EditText editText2;
    public final android.widget.EditText editText3;
    public final android.widget.EditText editText4;
    /**
     * The bound objects are assigned in the setters and read when a click, a text edit or a
     * refresh pass happens, so both stay null until they are set.
     */
    protected com.seltavik.ld.dict.archit.viewmodel.StressViewModel mPresenter;
    protected com.seltavik.ld.dict.archit.model.WordViewModel mViewModel;

    protected FormBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.LinearLayout adViewLayout
        , android.widget.LinearLayout allViews
        , android.widget.TextView headerText
        , android.widget.TextView subheaderText
        , android.widget.LinearLayout btnLayout
        , android.widget.Button firstButton
        , android.widget.Button secondButton
        , android.widget.RelativeLayout rootLayout
        , android.widget.Button thirdButton
        , android.widget.Button fourthButton
        , android.widget.ScrollView scrollView
        , android.widget.EditText editText1
        , android.widget.EditText editText2
        , android.widget.EditText editText3
        , android.widget.EditText editText4
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve for
        // property-change registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViews = allViews;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.btnLayout = btnLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootLayout = rootLayout;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.scrollView = scrollView;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
    }
    /**
     * In FormBindingImpl, this setter also registers for the model's property changes and
     * schedules a refresh, and null clears every bound text.
     */
    public abstract void setViewModel(com.seltavik.ld.dict.archit.model.WordViewModel ViewModel);

    /**
     * Stores the object whose methods run when the form's buttons are clicked.
     */
    public abstract void setPresenter(com.seltavik.ld.dict.archit.viewmodel.StressViewModel Presenter);

}
