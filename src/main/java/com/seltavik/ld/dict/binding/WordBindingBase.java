/*
 * Holds the seventeen views of the word-entry layout as public final fields, together with the two
 * bound variables. setViewModel and setHandler are left to the concrete bindings, which decide how
 * those variables reach the views.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.WordViewModel;
import com.seltavik.ld.dict.archit.viewmodel.EngineCalculatorViewModel;
import com.google.android.gms.ads.AdView;

/**
 * Callers can keep either concrete binding through this type and reach every view and both setters
 * without knowing which subclass inflated the layout.
 */
public abstract class WordBindingBase extends ViewDataBinding {
    public final AdView adView;

    public final LinearLayout adViewLayout;

    public final LinearLayout allViews;

    public final LinearLayout bottomButtons;

    public final EditText exampleEdit;

    public final EditText meaningEdit;

    public final EditText noteEdit;

    public final Button primaryButton;

    public final RelativeLayout rootLayout;

    public final ScrollView scrollView;

    public final Button secondaryButton;

    public final EditText sourceEdit;

    public final TextView partOfSpeechView;

    public final TextView pronunciationView;

    public final TextView titleView;

    public final TextView wordView;

    public final EditText wordEdit;

    /**
     * Protected and non-final so a subclass setter can replace it at any time; subclasses read it
     * when a button is tapped.
     */
    protected EngineCalculatorViewModel handler;

    /**
     * Subclasses read it both when filling views and when passing edited text back; null is
     * allowed, and edits are then not stored.
     */
    protected WordViewModel viewModel;

    /**
     * Parameter order differs from field declaration order, so subclasses must pass each view in
     * exactly this order. _localFieldCount sets how many observable slots ViewDataBinding keeps
     * for this binding.
     */
    protected WordBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            AdView adView, LinearLayout adViewLayout,
            LinearLayout allViews,
            TextView titleView,
            TextView wordView,
            TextView pronunciationView,
            TextView partOfSpeechView,
            LinearLayout bottomButtons,
            Button secondaryButton,
            EditText wordEdit,
            EditText meaningEdit,
            EditText exampleEdit,
            RelativeLayout rootLayout,
            EditText noteEdit,
            Button primaryButton,
            ScrollView scrollView,
            EditText sourceEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViews = allViews;
        this.titleView = titleView;
        this.wordView = wordView;
        this.pronunciationView = pronunciationView;
        this.partOfSpeechView = partOfSpeechView;
        this.bottomButtons = bottomButtons;
        this.secondaryButton = secondaryButton;
        this.wordEdit = wordEdit;
        this.meaningEdit = meaningEdit;
        this.exampleEdit = exampleEdit;
        this.rootLayout = rootLayout;
        this.noteEdit = noteEdit;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.sourceEdit = sourceEdit;
    }

    /**
     * Declared here so code holding the base type can bind a view model without casting to a
     * subclass.
     */
    public abstract void setViewModel(WordViewModel viewModel);

    /**
     * Declared here so the click target can be set through the base type.
     */
    public abstract void setHandler(EngineCalculatorViewModel handler);

}
