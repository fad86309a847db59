/*
 * Declares the views of a meaning row (an arrow, the initial text, a label and detail text inside
 * a root layout) and the five values bound to it. highlighted and selected are primitive booleans,
 * so they read false until set. index, listener and item are references that stay null until set.
 * Of the five, only index has no abstract setter here.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel;

public abstract class MeaningItemBinding2 extends ViewDataBinding {
    public final ImageView arrowMean;
    public final TextView initialText;
    public final RelativeLayout rootLayout;
    public final TextView labelText;
    public final TextView detailText;
        protected boolean highlighted;
        protected boolean selected;
        protected Integer index;
        protected ItemListViewModel listener;
        protected ChoiceItem item;
    protected MeaningItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView arrowMean
        , TextView initialText
        , RelativeLayout rootLayout
        , TextView labelText
        , TextView detailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowMean = arrowMean;
        this.initialText = initialText;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.detailText = detailText;
    }
    public abstract void setHighlighted(boolean highlighted);
    public abstract void setSelected(boolean selected);
    public abstract void setListener(ItemListViewModel listener);
    public abstract void setItem(ChoiceItem item);
}
