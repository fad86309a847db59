/*
 * Holds the views of the word-editing layout and the two variables that the concrete binding
 * reads: viewModel and presenter. The views arrive once through the protected constructor and
 * never change. The variables change only through the abstract setters, which EditWordBinding
 * implements by storing the value, marking it dirty and scheduling a rebind.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditWordBindingBase extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.LinearLayout adViewLayout;
    /**
     * Container views that no binding code writes to; they are exposed only as references.
     */
    public final android.widget.LinearLayout allViews;
    public final android.widget.TextView titleView;
    public final android.widget.LinearLayout bottomButtons;
    public final android.widget.Button clearButton;
    public final android.widget.EditText wordField;
    public final android.widget.EditText meaningField;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.EditText synonymField;
    public final android.widget.EditText antonymField;
    public final android.widget.Button saveButton;
    public final android.widget.ScrollView scrollView;
    // variables
    protected com.seltavik.ld.dict.archit.viewmodel.DetailPresenter viewModel;
    /**
     * Observed source of the title and the four text fields, and the target of their text
     * watchers. When it is null, the next pass in EditWordBinding leaves those views empty and
     * edits are dropped.
     */
    protected com.seltavik.ld.dict.archit.model.WordViewModel presenter;

    /**
     * Parameters are assigned positionally. Swapping two EditText or Button arguments would still
     * compile and would put views in the wrong fields.
     */
    protected EditWordBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.LinearLayout adViewLayout
        , android.widget.LinearLayout allViews
        , android.widget.TextView titleView
        , android.widget.LinearLayout bottomButtons
        , android.widget.Button clearButton
        , android.widget.EditText wordField
        , android.widget.EditText meaningField
        , android.widget.RelativeLayout rootLayout
        , android.widget.EditText synonymField
        , android.widget.EditText antonymField
        , android.widget.Button saveButton
        , android.widget.ScrollView scrollView
    ) {
        // Must run first; localFieldCount sizes ViewDataBinding's observer array, and presenter
        // needs index 0 of it.
        super(bindingComponent,root,localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViews = allViews;
        this.titleView = titleView;
        this.bottomButtons = bottomButtons;
        this.clearButton = clearButton;
        this.wordField = wordField;
        this.meaningField = meaningField;
        this.rootLayout = rootLayout;
        this.synonymField = synonymField;
        this.antonymField = antonymField;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
    }
    public abstract void setViewModel(com.seltavik.ld.dict.archit.viewmodel.DetailPresenter viewModel);
    /**
     * EditWordBinding's implementation also moves the observer registration to the new object,
     * which is how property changes reach its onChangeListener.
     */
    public abstract void setPresenter(com.seltavik.ld.dict.archit.model.WordViewModel presenter);
}
