/*
 * Abstract binding for a selectable choice row with an icon, a label and a clickable container. It
 * holds the three variables a subclass binds: the row position, a quiz list view model that
 * receives clicks, and the choice item. It also declares the setters through which those variables
 * arrive.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.model.ChoiceItem;
import com.seltavik.ld.dict.archit.viewmodel.QuizListViewModel;

public abstract class TickItemBinding extends ViewDataBinding {  
    public final ImageView icon;
    public final TextView text;
    public final RelativeLayout container;
    protected Integer position;
    protected QuizListViewModel listener;
    protected ChoiceItem item;
    /**
     * Subclasses pass in the views already found in the inflated row.
     */
    protected TickItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView icon, TextView text, RelativeLayout container
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.text = text;
        this.container = container;
    }
    public abstract void setListener(@Nullable QuizListViewModel Listener);
    public abstract void setItem(@Nullable ChoiceItem Item);
    public abstract void setPosition(@Nullable Integer Position);
}
