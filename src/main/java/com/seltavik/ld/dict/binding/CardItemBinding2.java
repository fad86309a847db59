/*
 * Declares the views of a card row layout and the four values bound to it, and leaves storing each
 * value and updating the views to a subclass through the abstract setters. The view references are
 * final and set once in the constructor. title, item, subtitle and position are protected, so a
 * subclass can write them in its setters and read them when binding or handling a click.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.MuseumListViewModel;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView image;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final LinearLayout upperView;
        protected String title;
        protected MuseumListViewModel item;
        protected String subtitle;
        protected Integer position;
    protected CardItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView image
        , RelativeLayout rootLayout
        , TextView titleView
        , LinearLayout upperView
    ) {
        // _localFieldCount is the number of observed fields; both subclasses pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.upperView = upperView;
    }
    public abstract void setTitle(String title);
    public abstract void setItem(MuseumListViewModel item);
    public abstract void setSubtitle(String subtitle);
    public abstract void setPosition(Integer position);
}
