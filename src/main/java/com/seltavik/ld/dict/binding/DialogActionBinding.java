/*
 * Abstract holder for a dialog layout's views: two buttons, an icon, the root layout and five text
 * views. They are assigned once in the constructor and exposed as public final fields. It declares
 * no bound variables, so a subclass only has to supply the view references.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogActionBinding extends ViewDataBinding {
    public final Button positiveButton;
    public final Button negativeButton;
    public final ImageView iconImage;
    public final RelativeLayout dialogRoot;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView captionText;

    /**
     * Arguments are assigned by position, so a subclass must pass its views in exactly this
     * parameter order.
     */
    protected DialogActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button positiveButton, Button negativeButton, ImageView iconImage, RelativeLayout dialogRoot, TextView titleText, TextView messageText, TextView footerText, TextView hintText, TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconImage = iconImage;
        this.dialogRoot = dialogRoot;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.captionText = captionText;
    }
}
