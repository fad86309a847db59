/*
 * Holds final public references to every view of the quiz layout, for a subclass that locates
 * those views. The constructor first gives the binding component, root and observed-field count to
 * ViewDataBinding. It then stores each view argument in the field of the same name, in one fixed
 * order. Because the fields are final and set only here, the argument order a subclass uses is the
 * only mapping from layout slots to fields; QuizBinding, for example, passes its slot 18 first,
 * and that becomes optionFour.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class QuizBindingBase extends ViewDataBinding {
    public final TextView optionFour;
    public final TextView optionOne;
    public final TextView optionThree;
    public final TextView optionTwo;
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout bottomLayoutTop;
    public final TextView loadingText;
    /**
     * In QuizBinding this receives the root view from slot 0, not a child of it.
     */
    public final RelativeLayout quizLayout;
    public final TextView ofLabel;
    public final Button pauseButton;
    public final LinearLayout pauseLayout;
    public final TextView quesNo;
    public final TextView quizQuestion;
    public final ImageView quizQuestionImage;
    public final Button resumeButton;
    public final Button skipButton;
    public final Button soundButton;
    public final TextView timer;
    public final TextView timerBg;
    public final TextView totQuestion;
    public final ImageView transparentImage;
    /**
     * A RelativeLayout, filled by QuizBinding from slot 10.
     */
    public final RelativeLayout txtQuiz;

    /**
     * Parameters follow the field declaration order and are positional. There are eleven TextView,
     * four Button and four LinearLayout parameters, so swapping two of the same type still
     * compiles but wires the wrong view.
     */
    protected QuizBindingBase(DataBindingComponent bindingComponent, View root,
                              int localFieldCount, TextView optionFour, TextView optionOne, TextView optionThree
            , TextView optionTwo, AdView adView, LinearLayout adViewLayout
            , LinearLayout bottomLayout, LinearLayout bottomLayoutTop, TextView loadingText
            , RelativeLayout quizLayout, TextView ofLabel, Button pauseButton
            , LinearLayout pauseLayout, TextView quesNo, TextView quizQuestion
            , ImageView quizQuestionImage, Button resumeButton, Button skipButton, Button soundButton
            , TextView timer, TextView timerBg, TextView totQuestion, ImageView transparentImage
            , RelativeLayout txtQuiz) {
        // Java requires the superclass constructor to run first; localFieldCount tells
        // ViewDataBinding how many observed fields to track.
        super(bindingComponent, root, localFieldCount);
        this.optionFour = optionFour;
        this.optionOne = optionOne;
        this.optionThree = optionThree;
        this.optionTwo = optionTwo;
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.bottomLayout = bottomLayout;
        this.bottomLayoutTop = bottomLayoutTop;
        this.loadingText = loadingText;
        this.quizLayout = quizLayout;
        this.ofLabel = ofLabel;
        this.pauseButton = pauseButton;
        this.pauseLayout = pauseLayout;
        this.quesNo = quesNo;
        this.quizQuestion = quizQuestion;
        this.quizQuestionImage = quizQuestionImage;
        this.resumeButton = resumeButton;
        this.skipButton = skipButton;
        this.soundButton = soundButton;
        this.timer = timer;
        this.timerBg = timerBg;
        this.totQuestion = totQuestion;
        this.transparentImage = transparentImage;
        this.txtQuiz = txtQuiz;
    }
}
