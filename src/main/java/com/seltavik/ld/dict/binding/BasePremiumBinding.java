/*
 * Abstract data-binding base for a premium screen: it keeps the title, key image and message,
 * layout and progress bar, and one PremiumViewModel that a subclass stores through setPremiumModel
 * and calls when the user taps.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.PremiumViewModel;

public abstract class BasePremiumBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView keyImage;
    public final TextView keyMessage;
    public final LinearLayout premiumLayout;
    public final ProgressBar progressBar;
    // variables
    protected PremiumViewModel premiumModel;
    protected BasePremiumBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title
        , ImageView keyImage
        , TextView keyMessage
        , LinearLayout premiumLayout
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.keyImage = keyImage;
        this.keyMessage = keyMessage;
        this.premiumLayout = premiumLayout;
        this.progressBar = progressBar;
    }
    public abstract void setPremiumModel(PremiumViewModel dataModel);

}
