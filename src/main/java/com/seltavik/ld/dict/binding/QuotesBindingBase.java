/*
 * Keeps final public references to the quotes screen's views, for a subclass that finds them.
 * After ViewDataBinding is set up with the binding component, root and observed-field count, each
 * constructor argument is stored in the field of the same name.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class QuotesBindingBase extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final TextView contributeButton;
    public final LinearLayout mainParentLayout;
    public final TextView noResultFound;
    public final RelativeLayout noResultLayout;
    public final RecyclerView quotesList;
    public final EditText quotesSearch;

    /**
     * Arguments are positional: adViewLayout and mainParentLayout are both LinearLayout, and
     * contributeButton and noResultFound are both TextView, so swapping either pair compiles but
     * wires the wrong view.
     */
    protected QuotesBindingBase(DataBindingComponent bindingComponent, View root,
                                int localFieldCount, AdView adView, LinearLayout adViewLayout
            , TextView contributeButton, LinearLayout mainParentLayout
            , TextView noResultFound, RelativeLayout noResultLayout
            , RecyclerView quotesList, EditText quotesSearch) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.contributeButton = contributeButton;
        this.mainParentLayout = mainParentLayout;
        this.noResultFound = noResultFound;
        this.noResultLayout = noResultLayout;
        this.quotesList = quotesList;
        this.quotesSearch = quotesSearch;
    }
}
