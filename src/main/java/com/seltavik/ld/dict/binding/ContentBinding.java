/*
 * Declares the views of a term detail screen as public final fields, filled once by the protected
 * constructor from a concrete binding subclass. The subclass finds the views and passes them in
 * parameter order; this base stores each one after ViewDataBinding is set up. Screen code reads
 * the fields directly to fill the image, the texts and the expandable feature list, and to wire up
 * the paging and playback controls.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Base holder for the feature detail layout: the term image and name, its expandable feature
 * list and the previous, next, play, stop and speak controls. It has no variables.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    /**
     * playButton and stopButton are image views rather than buttons, so click handling is attached
     * to them by the calling code.
     */
    public final ImageView playButton;
    public final ImageView stopButton;
    public final ImageView proImage;
    public final LinearLayout buttonsLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout favIconLayout;
    public final LinearLayout topHeader;
    public final RelativeLayout rootLayout;
    public final LinearLayout middleLine;
    public final Button nextButton;
    public final Button previousButton;
    /**
     * A toggle, so speech keeps an on or off state instead of acting once per click.
     */
    public final ToggleButton speakToggle;
    public final RelativeLayout speakLayout;
    /**
     * ExpandableListView, whose groups can be expanded and selected by position.
     */
    public final ExpandableListView featureList;
    public final ImageView termImage;
    public final RelativeLayout termImageLayout;
    public final TextView descriptionText;

    /**
     * Nineteen views in declaration order; nextButton and previousButton share a type, so a
     * swapped argument would compile and bind the wrong control.
     */
    protected ContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView
            , LinearLayout adViewLayout
            , ImageView playButton
            , ImageView stopButton
            , ImageView proImage
            , LinearLayout buttonsLayout
            , LinearLayout contentLayout
            , LinearLayout favIconLayout
            , LinearLayout topHeader
            , RelativeLayout rootLayout
            , LinearLayout middleLine
            , Button nextButton
            , Button previousButton
            , ToggleButton speakToggle
            , RelativeLayout speakLayout
            , ExpandableListView featureList
            , ImageView termImage
            , RelativeLayout termImageLayout
            , TextView descriptionText
    ) {
        // The component, root and field count go to ViewDataBinding before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.proImage = proImage;
        this.buttonsLayout = buttonsLayout;
        this.contentLayout = contentLayout;
        this.favIconLayout = favIconLayout;
        this.topHeader = topHeader;
        this.rootLayout = rootLayout;
        this.middleLine = middleLine;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.speakToggle = speakToggle;
        this.speakLayout = speakLayout;
        this.featureList = featureList;
        this.termImage = termImage;
        this.termImageLayout = termImageLayout;
        this.descriptionText = descriptionText;
    }
}
