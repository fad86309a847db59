/*
 * Abstract holder for a drawer layout's views plus the binding of an included navigation layout,
 * kept in public final fields that a subclass such as ProgressDrawerBinding fills. Apart from
 * storing the fields, the constructor's only work is to mark navigationLayout as contained by this
 * binding.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public abstract class DrawerListBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final View background;

    public final DrawerLayout drawerLayout;

    public final NavigationViewBinding navigationLayout;

    public final ProgressBar progressBar;
    public final RecyclerView recyclerList;
    public final RelativeLayout syncProgressLayout;
    public final View toolbar;

    protected DrawerListBinding(DataBindingComponent component, View root, int localFieldCount
            , AdView adView
            , LinearLayout adViewLayout
            , View background
            , DrawerLayout drawerLayout
            , NavigationViewBinding navigationLayout
            , ProgressBar progressBar
            , RecyclerView recyclerList
            , RelativeLayout syncProgressLayout
            , View toolbar
    ) {
        super(component, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.background = background;
        this.drawerLayout = drawerLayout;
        this.navigationLayout = navigationLayout;
        // This call comes right after the field is assigned, so the included binding is linked to
        // this parent before any subclass constructor runs invalidateAll or executeBindings on it.
        setContainedBinding(this.navigationLayout);
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.syncProgressLayout = syncProgressLayout;
        this.toolbar = toolbar;
    }

}
