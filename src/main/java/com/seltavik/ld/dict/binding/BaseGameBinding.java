/*
 * Declares the views of the puzzle game screen as public final fields, filled once by the
 * protected constructor from a concrete binding subclass. The subclass finds the views, passes
 * them in parameter order, and this base stores them after ViewDataBinding is set up. Game code
 * reads the fields directly to swap piece images, update texts and attach button listeners.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Base holder for the puzzle game layout: the nine puzzle pieces, the whole image, the moves and
 * timer texts and the game buttons. It has no variables.
 */
public abstract class BaseGameBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    /**
     * Container of the nine piece views image1 to image9; mainImage is a separate view outside the
     * pieces.
     */
    public final LinearLayout brokenImagesLayout;
    public final LinearLayout btnLayout;
    public final ImageView coinImage;
    public final Button getQuilleButton;
    public final Button helpButton;
    /**
     * The numeric suffixes give each piece a fixed position; code that shuffles or checks pieces
     * must reach them through these fields, as there is no array form.
     */
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    public final ImageView image9;
    public final LinearLayout mainLayout;
    public final ImageView mainImage;
    /**
     * movesText and timerText are plain texts; the game code writes their values directly.
     */
    public final TextView movesText;
    public final TextView quilleText;
    public final Button resetButton;
    public final Button shareButton;
    public final TextView timerText;

    /**
     * Twenty-three views in declaration order; image1 to image9 must stay in sequence, since they
     * share a type and a swap would not be caught at compile time.
     */
    protected BaseGameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView
            , LinearLayout adViewLayout
            , LinearLayout brokenImagesLayout
            , LinearLayout btnLayout
            , ImageView coinImage
            , Button getQuilleButton
            , Button helpButton
            , ImageView image1
            , ImageView image2
            , ImageView image3
            , ImageView image4
            , ImageView image5
            , ImageView image6
            , ImageView image7
            , ImageView image8
            , ImageView image9
            , LinearLayout mainLayout
            , ImageView mainImage
            , TextView movesText
            , TextView quilleText
            , Button resetButton
            , Button shareButton
            , TextView timerText
    ) {
        // The component, root and field count go to ViewDataBinding before any view field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.brokenImagesLayout = brokenImagesLayout;
        this.btnLayout = btnLayout;
        this.coinImage = coinImage;
        this.getQuilleButton = getQuilleButton;
        this.helpButton = helpButton;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.mainLayout = mainLayout;
        this.mainImage = mainImage;
        this.movesText = movesText;
        this.quilleText = quilleText;
        this.resetButton = resetButton;
        this.shareButton = shareButton;
        this.timerText = timerText;
    }
}
