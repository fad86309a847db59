/*
 * Declares the view handles for a quiz screen. These cover four option images, the timer, question
 * counters, hint, skip, sound, pause and resume buttons, a pause menu with an overlay image, and a
 * banner ad. It has no bindable variables. A subclass finds the views and hands them to the
 * constructor once, after which the public final fields are read directly.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class QuizLayoutBaseBinding extends ViewDataBinding {

    public final ImageView optionTwo;
    public final ImageView optionThree;
    public final ImageView optionOne;
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout bottomLayoutAlt;
    public final Button hintButton;
    public final RelativeLayout categoryLayout;
    public final TextView loadingProgress;
    public final RelativeLayout rootLayout;
    public final TextView ofText;
    public final Button pauseButton;
    public final LinearLayout pauseMenu;
    public final TextView questionNumberText;
    public final Button resumeButton;
    public final Button skipButton;
    public final Button soundButton;
    public final TextView timerText;
    public final TextView timerBg;
    public final TextView topText;
    public final TextView totalQuestionsText;
    public final ImageView pauseOverlay;
    public final RelativeLayout txtQuiz;
    public final ImageView optionFour;

    /**
     * Several parameters are stored under different names: hint becomes hintButton, hintLayout
     * categoryLayout, loadingText loadingProgress, pause pauseButton, pauseLayout pauseMenu,
     * quesNo questionNumberText, resume resumeButton, skip skipButton, sound soundButton, timer
     * timerText, totQuestion totalQuestionsText and transparent pauseOverlay. The order runs
     * optionFour, optionOne, optionThree, optionTwo, so subclasses must pass the option views in
     * that order, not numerical order.
     */
    protected QuizLayoutBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView optionFour,
                                    ImageView optionOne, ImageView optionThree, ImageView optionTwo, AdView adView,
                                    LinearLayout adViewLayout, LinearLayout bottomLayout,
                                    LinearLayout bottomLayoutAlt, Button hint, RelativeLayout hintLayout,
                                    TextView loadingText, RelativeLayout rootLayout, TextView ofText,
                                    Button pause, LinearLayout pauseLayout, TextView quesNo,
                                    Button resume, Button skip, Button sound, TextView timer,
                                    TextView timerBg, TextView topText, TextView totQuestion, ImageView transparent,
                                    RelativeLayout txtQuiz) {
        super(bindingComponent, root, localFieldCount);
        this.optionFour = optionFour;
        this.optionOne = optionOne;
        this.optionThree = optionThree;
        this.optionTwo = optionTwo;
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.bottomLayout = bottomLayout;
        this.bottomLayoutAlt = bottomLayoutAlt;
        this.hintButton = hint;
        this.categoryLayout = hintLayout;
        this.loadingProgress = loadingText;
        this.rootLayout = rootLayout;
        this.ofText = ofText;
        this.pauseButton = pause;
        this.pauseMenu = pauseLayout;
        this.questionNumberText = quesNo;
        this.resumeButton = resume;
        this.skipButton = skip;
        this.soundButton = sound;
        this.timerText = timer;
        this.timerBg = timerBg;
        this.topText = topText;
        this.totalQuestionsText = totQuestion;
        this.pauseOverlay = transparent;
        this.txtQuiz = txtQuiz;
    }
}
