/*
 * Holds final references to the share layout's LinearLayout container, its RelativeLayout and five
 * image buttons. They are filled once by the protected constructor from a subclass's mapped views.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SocialShareBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout socialLayout;
    public final android.widget.ImageView facebookButton;
    public final android.widget.ImageView twitterButton;
    public final android.widget.ImageView instagramButton;
    public final android.widget.RelativeLayout factLayout;
    public final android.widget.ImageView tumblrButton;
    public final android.widget.ImageView mailButton;

    /**
     * Parameters are assigned positionally. Swapping two ImageView arguments would still compile
     * and would put views in the wrong fields.
     */
    protected SocialShareBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout socialLayout
        , android.widget.ImageView facebookButton
        , android.widget.ImageView twitterButton
        , android.widget.ImageView instagramButton
        , android.widget.RelativeLayout factLayout
        , android.widget.ImageView tumblrButton
        , android.widget.ImageView mailButton
    ) {
        // Must run before the assignments; a localFieldCount of zero gives this binding no
        // observed fields.
        super(bindingComponent,root,localFieldCount);
        this.socialLayout = socialLayout;
        this.facebookButton = facebookButton;
        this.twitterButton = twitterButton;
        this.instagramButton = instagramButton;
        this.factLayout = factLayout;
        this.tumblrButton = tumblrButton;
        this.mailButton = mailButton;
    }

}
