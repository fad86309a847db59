/*
 * Declares a row layout with two icons, a label and a container, together with the values bound to
 * it: a presenter, a Term, a count, a view and an enabled flag. The view references are final and
 * set once in the constructor. The bound values are protected fields for a subclass to fill.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.ItemPresenter;
import com.seltavik.ld.dict.model.Term;

public abstract class IconRowBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final RelativeLayout container;
    public final TextView labelText;
        /**
         * Only presenter, word and enabled have abstract setters; count and view have
         * none here.
         */
        protected ItemPresenter presenter;
        protected Term word;
        protected Integer count;
        protected View view;
        protected Boolean enabled;
    protected IconRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView firstIcon
        , ImageView secondIcon
        , RelativeLayout rowLayout
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        // The rowLayout parameter is stored in the field named container.
        this.container = rowLayout;
        this.labelText = labelText;
    }
    public abstract void setHandler(ItemPresenter handler);
    public abstract void setDataSource(Term dataSource);
    public abstract void setFlag(Boolean flag);
}
