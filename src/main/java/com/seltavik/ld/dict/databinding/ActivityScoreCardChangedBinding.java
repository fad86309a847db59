/*
 * Holds fixed references to the score card's views so screen code can reach them as fields without
 * looking each one up. ViewDataBinding receives the binding component, root and local field count;
 * every other constructor argument is stored into the field of the same name. The five bar groups
 * repeat one pattern of four segment texts and a label, and five tabs sit beside them, one per
 * bar; getAttempts returns at most five scores. The fields are final and set once in the
 * constructor, so they point at the same views for the life of the binding.
 */
package com.seltavik.ld.dict.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for the score card layout: the offer and ad areas, the action buttons, five attempt
 * tabs with their score bars and labels, the legend, the counts, and the growth bars, text and
 * trend arrow. It has no variables.
 */
public abstract class ActivityScoreCardChangedBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so code needing a more specific widget must cast.
     */
    public final View offerLayout;
    public final View adContainer;
    public final View premiumButton;
    public final View moreGamesButton;
    public final View playAgainButton;
    public final View addToEduBankButton;
    public final View shareButton;
    /**
     * Five tabs, one for each bar group below.
     */
    public final View attemptTab1;
    public final View attemptTab2;
    public final View attemptTab3;
    public final View attemptTab4;
    public final View attemptTab5;
    /**
     * Bar 1's four segment texts, named after the same first, second and third try and incorrect
     * counts that QuizAttempt holds; barLabel1 is the caption under this bar.
     */
    public final TextView bar1First;
    public final TextView bar1Second;
    public final TextView bar1Third;
    public final TextView bar1Incorrect;
    public final TextView barLabel1;
    /**
     * Bar 2, same four segments and label as bar 1.
     */
    public final TextView bar2First;
    public final TextView bar2Second;
    public final TextView bar2Third;
    public final TextView bar2Incorrect;
    public final TextView barLabel2;
    /**
     * Bar 3, same pattern as bar 1.
     */
    public final TextView bar3First;
    public final TextView bar3Second;
    public final TextView bar3Third;
    public final TextView bar3Incorrect;
    public final TextView barLabel3;
    /**
     * Bar 4, same pattern as bar 1.
     */
    public final TextView bar4First;
    public final TextView bar4Second;
    public final TextView bar4Third;
    public final TextView bar4Incorrect;
    public final TextView barLabel4;
    /**
     * Bar 5, the last of the five groups.
     */
    public final TextView bar5First;
    public final TextView bar5Second;
    public final TextView bar5Third;
    public final TextView bar5Incorrect;
    public final TextView barLabel5;
    /**
     * Only the first legend is a TextView; the second and third are plain Views.
     */
    public final TextView firstLegendText;
    public final View secondLegend;
    public final View thirdLegend;
    public final TextView attemptLabelText;
    /**
     * Four count texts, in the same order as each bar's segments.
     */
    public final TextView firstCountText;
    public final TextView secondCountText;
    public final TextView thirdCountText;
    public final TextView incorrectCountText;
    public final View scoreBar;
    /**
     * Separate up and down growth bars beside growthText and trendArrow.
     */
    public final View growthUpBar;
    public final View growthDownBar;
    public final TextView growthText;
    public final View trendArrow;

    /**
     * Many arguments share the types View or TextView, so passing them out of order still compiles
     * but binds the wrong view; callers must keep this exact order.
     */
    protected ActivityScoreCardChangedBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View offerLayout
            , View adContainer
            , View premiumButton
            , View moreGamesButton
            , View playAgainButton
            , View addToEduBankButton
            , View shareButton
            , View attemptTab1
            , View attemptTab2
            , View attemptTab3
            , View attemptTab4
            , View attemptTab5
            , TextView bar1First
            , TextView bar1Second
            , TextView bar1Third
            , TextView bar1Incorrect
            , TextView barLabel1
            , TextView bar2First
            , TextView bar2Second
            , TextView bar2Third
            , TextView bar2Incorrect
            , TextView barLabel2
            , TextView bar3First
            , TextView bar3Second
            , TextView bar3Third
            , TextView bar3Incorrect
            , TextView barLabel3
            , TextView bar4First
            , TextView bar4Second
            , TextView bar4Third
            , TextView bar4Incorrect
            , TextView barLabel4
            , TextView bar5First
            , TextView bar5Second
            , TextView bar5Third
            , TextView bar5Incorrect
            , TextView barLabel5
            , TextView firstLegendText
            , View secondLegend
            , View thirdLegend
            , TextView attemptLabelText
            , TextView firstCountText
            , TextView secondCountText
            , TextView thirdCountText
            , TextView incorrectCountText
            , View scoreBar
            , View growthUpBar
            , View growthDownBar
            , TextView growthText
            , View trendArrow
    ) {
        // The language requires the super call first; ViewDataBinding takes the component, root
        // and count before any field is set.
        super(bindingComponent, root, localFieldCount);
        // Each argument goes into the field of the same name, in declaration order.
        this.offerLayout = offerLayout;
        this.adContainer = adContainer;
        this.premiumButton = premiumButton;
        this.moreGamesButton = moreGamesButton;
        this.playAgainButton = playAgainButton;
        this.addToEduBankButton = addToEduBankButton;
        this.shareButton = shareButton;
        this.attemptTab1 = attemptTab1;
        this.attemptTab2 = attemptTab2;
        this.attemptTab3 = attemptTab3;
        this.attemptTab4 = attemptTab4;
        this.attemptTab5 = attemptTab5;
        this.bar1First = bar1First;
        this.bar1Second = bar1Second;
        this.bar1Third = bar1Third;
        this.bar1Incorrect = bar1Incorrect;
        this.barLabel1 = barLabel1;
        this.bar2First = bar2First;
        this.bar2Second = bar2Second;
        this.bar2Third = bar2Third;
        this.bar2Incorrect = bar2Incorrect;
        this.barLabel2 = barLabel2;
        this.bar3First = bar3First;
        this.bar3Second = bar3Second;
        this.bar3Third = bar3Third;
        this.bar3Incorrect = bar3Incorrect;
        this.barLabel3 = barLabel3;
        this.bar4First = bar4First;
        this.bar4Second = bar4Second;
        this.bar4Third = bar4Third;
        this.bar4Incorrect = bar4Incorrect;
        this.barLabel4 = barLabel4;
        this.bar5First = bar5First;
        this.bar5Second = bar5Second;
        this.bar5Third = bar5Third;
        this.bar5Incorrect = bar5Incorrect;
        this.barLabel5 = barLabel5;
        this.firstLegendText = firstLegendText;
        this.secondLegend = secondLegend;
        this.thirdLegend = thirdLegend;
        this.attemptLabelText = attemptLabelText;
        this.firstCountText = firstCountText;
        this.secondCountText = secondCountText;
        this.thirdCountText = thirdCountText;
        this.incorrectCountText = incorrectCountText;
        this.scoreBar = scoreBar;
        this.growthUpBar = growthUpBar;
        this.growthDownBar = growthDownBar;
        this.growthText = growthText;
        this.trendArrow = trendArrow;
    }
}
