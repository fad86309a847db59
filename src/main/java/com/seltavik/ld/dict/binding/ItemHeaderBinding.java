/*
 * Abstract base for a list row binding. It holds the row's icon, arrow text, container, meaning
 * text and number views, plus three bound values: position, text and item view model. Subclasses
 * store these values through the abstract setters and read them when binding or handling clicks.
 * The view references are fixed in the constructor.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.CalculatorListViewModel;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView arrowImage;
    public final RelativeLayout container;
    public final TextView meaningText;
    public final TextView numberText;
    /**
     * These are fields, not getters; the setters below write them, and the subclass's
     * executeBindings and click handling read them.
     */
    protected Integer getPosition;
    protected String getText;
    protected CalculatorListViewModel getItemViewModel;

    protected ItemHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, TextView arrowImage, RelativeLayout container, TextView meaningText, TextView numberText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.arrowImage = arrowImage;
        this.container = container;
        this.meaningText = meaningText;
        this.numberText = numberText;
    }

    public abstract void setPosition(Integer position);

    public abstract void setText(String text);

    public abstract void setItemViewModel(CalculatorListViewModel itemViewModel);
}
