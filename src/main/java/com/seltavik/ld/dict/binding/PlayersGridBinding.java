/*
 * Holds typed handles for a grid screen with a search field, a grid list, a fast scroller, an ad
 * slot and a root layout, plus three bound variables that are set only through the abstract
 * setters. The constructor receives views a subclass has already resolved and stores them in final
 * fields. Subclasses decide how the variables reach the views.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.PlayersGridActivity;
import com.seltavik.ld.dict.archit.model.TitleItem;
import com.seltavik.ld.dict.archit.viewmodel.MuseumListViewModel;
import com.seltavik.ld.dict.util.FastScroller;
import com.google.android.gms.ads.AdView;

public abstract class PlayersGridBinding extends ViewDataBinding {

    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final FastScroller fastScroller;
    public final RecyclerView gridView;
    public final RelativeLayout rootLayout;
    /**
     * Two-way text field: the subclasses keep it in step with termsViewModel's title.
     */
    public final EditText searchTermView;

    protected TitleItem termsViewModel;

    /**
     * Supplies the grid adapter and is also passed to the search-text adapter in the subclasses.
     */
    protected MuseumListViewModel gridViewModel;

    protected PlayersGridActivity activity;

    /**
     * Both subclasses pass localFieldCount 1, the one observable slot used for the title item.
     */
    protected PlayersGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 AdView adView, LinearLayout adViewLayout, FastScroller fastScroller, RecyclerView gridView,
                                 RelativeLayout rootLayout,
                                 EditText searchEdit) {
        super(bindingComponent, root, localFieldCount);
        this.adView =  adView;
        this.adViewLayout =  adViewLayout;
        this.fastScroller = fastScroller;
        this.gridView =  gridView;
        this.rootLayout =  rootLayout;
        this.searchTermView =  searchEdit;
    }

    public abstract void setTermsViewModel(TitleItem articleItem);

    public abstract void setGridViewModel(MuseumListViewModel gridViewModel);

    public abstract void setActivity(PlayersGridActivity activity);

}
