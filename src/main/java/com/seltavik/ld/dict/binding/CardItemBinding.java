/*
 * Abstract base for a store card row binding. It keeps the card, title, icon, store label, arrow
 * and subtitle views, plus the item, view model and position values that a subclass stores and
 * reads when binding and handling taps. The views are assigned once, in the constructor, from
 * references the subclass supplies.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.archit.viewmodel.MoreGamesViewModel;
import com.seltavik.ld.dict.model.AppInfo;

public abstract class CardItemBinding extends ViewDataBinding {
    /**
     * Protected so that subclass setters can store these values and the subclass's binding and
     * click code can read them.
     */
    protected AppInfo playStoreItem;
    protected MoreGamesViewModel cardViewModel;
    /**
     * No setter for position is declared here, so a subclass provides its own.
     */
    protected Integer position;
    public final CardView cardView;
    public final TextView titleText;
    public final ImageView playStoreIcon;
    public final TextView playStoreText;
    public final ImageView arrowIcon;
    public final TextView subtitleText;

    protected CardItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardView, TextView titleText, ImageView playStoreIcon, TextView playStoreText, ImageView arrowIcon, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.playStoreIcon = playStoreIcon;
        this.playStoreText = playStoreText;
        this.arrowIcon = arrowIcon;
        this.subtitleText = subtitleText;
    }

    public abstract void setCardViewModel(MoreGamesViewModel cardViewModel);

    public abstract void setPlayStoreItem(AppInfo playStoreItem);
}
