/*
 * Abstract holder for a text-input dialog's views: cancel and submit buttons, an edit field, a
 * divider, the root layout and a title. They are exposed as public final fields, set once in the
 * constructor, and no bound variables are declared.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInputBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final EditText inputField;
    public final View divider;
    public final RelativeLayout dialogRoot;
    public final Button submitButton;
    public final TextView titleText;

    /**
     * DialogTitleBinding passes its mapped slots into these parameters in this order.
     */
    protected DialogInputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button cancelButton, EditText inputField, View divider, RelativeLayout dialogRoot, Button submitButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.divider = divider;
        this.dialogRoot = dialogRoot;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }
}
