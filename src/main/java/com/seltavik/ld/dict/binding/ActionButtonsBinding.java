/*
 * Holds the ten views of a clue row as public final fields, plus the ClueViewModel that a subclass
 * stores and binds. The constructor passes the root view and the observed-field count to
 * ViewDataBinding and keeps each view it is handed. The subclass decides which slot of its mapped
 * array fills each field.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.ClueViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final Button playButton;
    public final Button shareButton;
    public final Button favoriteButton;
    public final ImageView imageView;
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView wordText;

    /**
     * Set by the subclass's setViewModel and read on every rebind and every button click, so it
     * may be null until a model is supplied.
     */
    protected ClueViewModel mViewModel;

    protected ActionButtonsBinding(DataBindingComponent _bindingComponent, View _root,
                                   int localFieldCount, Button playButton, Button shareButton, Button favoriteButton, ImageView imageView, RelativeLayout rootLayout, ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView detailText, TextView wordText) {
        super(_bindingComponent, _root, localFieldCount);
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.wordText = wordText;
    }

}
