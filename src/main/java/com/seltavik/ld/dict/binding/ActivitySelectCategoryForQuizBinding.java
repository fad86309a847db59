/*
 * Declares the views of the quiz settings screen as public final fields, each set once by the
 * protected constructor from a concrete binding subclass. The subclass finds the views and hands
 * them in parameter order; this base passes the component, the root and the tracked field count to
 * ViewDataBinding and then stores each view. Callers read the fields directly, for example to read
 * the seek bar or the radio group.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Base holder for the quiz settings layout: the category list with its select-all row, the
 * answer type radio group, the question count seek bar and the start button. It has no variables.
 */
public abstract class ActivitySelectCategoryForQuizBinding extends ViewDataBinding {
    /**
     * The ad container and its AdView, kept as two fields so that callers can reach each one.
     */
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final TextView barText;
    public final ImageView selectAllCheck;
    public final LinearLayout dividerLayout;
    public final TextView gameModeText;
    public final TextView labelText;
    public final RelativeLayout rootLayout;
    /**
     * Text beside questionCountSeekBar; the code that keeps the two in step lives in the screen
     * that uses them, not here.
     */
    public final TextView questionCountText;
    public final ListView categoryList;
    public final TextView headerText;
    public final SeekBar questionCountSeekBar;
    public final RadioGroup answerTypeGroup;
    /**
     * Both radio buttons are exposed on their own as well as through answerTypeGroup, so callers
     * can check or preset either choice directly.
     */
    public final RadioButton knockoutRadio;
    public final RadioButton multipleRadio;
    public final RelativeLayout seekBarLayout;
    public final Button startQuizButton;
    public final RelativeLayout selectAllLayout;

    /**
     * Views arrive in the same order as the field declarations; a subclass passing them in another
     * order would assign them to the wrong fields, since several share a type.
     */
    protected ActivitySelectCategoryForQuizBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView
            , LinearLayout adViewLayout
            , TextView barText
            , ImageView selectAllCheck
            , LinearLayout dividerLayout
            , TextView gameModeText
            , TextView labelText
            , RelativeLayout rootLayout
            , TextView questionCountText
            , ListView categoryList
            , TextView headerText
            , SeekBar questionCountSeekBar
            , RadioGroup answerTypeGroup
            , RadioButton knockoutRadio
            , RadioButton multipleRadio
            , RelativeLayout seekBarLayout
            , Button startQuizButton
            , RelativeLayout selectAllLayout
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; it must be
        // set before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.barText = barText;
        this.selectAllCheck = selectAllCheck;
        this.dividerLayout = dividerLayout;
        this.gameModeText = gameModeText;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.questionCountText = questionCountText;
        this.categoryList = categoryList;
        this.headerText = headerText;
        this.questionCountSeekBar = questionCountSeekBar;
        this.answerTypeGroup = answerTypeGroup;
        this.knockoutRadio = knockoutRadio;
        this.multipleRadio = multipleRadio;
        this.seekBarLayout = seekBarLayout;
        this.startQuizButton = startQuizButton;
        this.selectAllLayout = selectAllLayout;
    }
}
