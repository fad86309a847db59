/*
 * Holds typed handles for a search grid layout with no bound variables: an ad view, its container,
 * a fast scroller, a grid list, the root layout and a search field. The constructor only stores
 * views a subclass has already resolved; nothing here updates them.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.util.FastScroller;
import com.google.android.gms.ads.AdView;

public abstract class SearchGridBinding extends androidx.databinding.ViewDataBinding {

    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final FastScroller fastScroller;
    public final RecyclerView gridView;
    public final RelativeLayout rootLayout;
    public final EditText searchTermView;

    /**
     * Both subclasses pass localFieldCount 0, because nothing is observed.
     */
    protected SearchGridBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AdView adView, LinearLayout adViewLayout, FastScroller fastScroller, RecyclerView gridRecyclerView, RelativeLayout rootLayout
            , EditText searchTermView) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.fastScroller = fastScroller;
        this.gridView = gridRecyclerView;
        this.rootLayout = rootLayout;
        this.searchTermView =  searchTermView;
    }

}
