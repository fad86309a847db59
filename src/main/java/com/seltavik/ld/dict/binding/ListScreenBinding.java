/*
 * Declares, as public final fields, the views of a list screen, plus the protected view model that
 * a concrete subclass such as CategoryListBinding stores and reads when rebinding.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.QuizListViewModel;

 public abstract class ListScreenBinding extends ViewDataBinding {

    // views
    public final com.google.android.gms.ads.AdView adView;

    public final android.widget.LinearLayout adViewLayout;

    public final android.widget.ImageView checkBoxImage;

    public final android.widget.LinearLayout dividerLayout;

    public final android.widget.TextView labelText;

    public final android.widget.RelativeLayout rootLayout;

    /**
     * Receives the adapter taken from the view model on each relevant rebind in
     * CategoryListBinding.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.TextView quizMeText;

    public final android.widget.RelativeLayout selectAllLayout;


    // variables
    protected QuizListViewModel viewModel;

    /**
     * Each view is taken by position and stored unchanged, so a subclass must pass the views in
     * this order. localFieldCount goes to ViewDataBinding as the number of observation slots; it
     * is zero for CategoryListBinding because that binding observes nothing.
     */
    protected ListScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.LinearLayout adViewLayout
        , android.widget.ImageView checkBoxImage
        , android.widget.LinearLayout dividerLayout
        , android.widget.TextView labelText
        , android.widget.RelativeLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView quizMeText
        , android.widget.RelativeLayout selectAllLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.checkBoxImage = checkBoxImage;
        this.dividerLayout = dividerLayout;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.quizMeText = quizMeText;
        this.selectAllLayout = selectAllLayout;
    }

        }
