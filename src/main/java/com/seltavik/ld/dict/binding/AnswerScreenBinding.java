/*
 * Declares the views and bindable variables of the answer screen. A concrete subclass finds each
 * view in the inflated layout and hands it to the constructor, which stores it in a public final
 * field. That subclass also implements the two abstract setters, which store a variable and
 * schedule a rebind. It reads the two protected variables back when it pushes data into the views
 * and when it handles clicks.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.SubtitleItem;
import com.seltavik.ld.dict.archit.viewmodel.SeriesParallelViewModel;

public abstract class AnswerScreenBinding extends ViewDataBinding {

    // views
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.LinearLayout allViewsLayout;

    public final android.widget.Button nextButton;

    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView totalLayoutsText;

    public final android.widget.EditText answerEditText;

    public final android.widget.ScrollView scrollView;

    public final android.widget.LinearLayout totalLayouts;

    public final android.widget.TextView totalLayoutsLabel;

    public final android.widget.LinearLayout adViewLayout;
    public final android.widget.LinearLayout buttonLayout;
    public final android.widget.Button submitButton;
    public final android.widget.LinearLayout answerLayout;
    // variables
    protected SeriesParallelViewModel answerViewModel;
    /**
     * Entry whose subtitle is shown in the answer field and written back from it;
     * QuizAnswerBinding registers it for change tracking in its setter.
     */
    protected SubtitleItem answerEntry;

    // setters
    public abstract void setAnswerViewModel(SeriesParallelViewModel answerViewModel);
    public abstract void setAnswerEntry(SubtitleItem answerEntry);

    /**
     * Views are taken by position, in an order that differs from the field order above, so a
     * subclass must pass each argument in exactly this order. localFieldCount goes to
     * ViewDataBinding as the number of observed objects; QuizAnswerBinding passes 1, for the
     * entry.
     */
    protected AnswerScreenBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.LinearLayout adViewLayout
        , android.widget.LinearLayout allViewsLayout
        , android.widget.TextView totalLayoutsText
        , android.widget.LinearLayout answerLayout
        , android.widget.LinearLayout buttonLayout
        , android.widget.Button submitButton
        , android.widget.RelativeLayout rootLayout
        , android.widget.EditText answerEditText
        , android.widget.Button nextButton
        , android.widget.ScrollView scrollView
        , android.widget.LinearLayout totalLayouts
        , android.widget.TextView totalLayoutsLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.allViewsLayout = allViewsLayout;
        this.totalLayoutsText = totalLayoutsText;
        this.buttonLayout = buttonLayout;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.answerEditText = answerEditText;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.totalLayouts = totalLayouts;
        this.totalLayoutsLabel = totalLayoutsLabel;
        this.answerLayout = answerLayout;
    }

        }
