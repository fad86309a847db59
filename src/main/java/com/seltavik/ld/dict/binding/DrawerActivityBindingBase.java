/*
 * Holds the shared views of a drawer layout: an ad banner and its container, an animated category
 * list, the DrawerLayout, an included navigation binding and a toolbar. Subclasses map the views
 * and pass them in once through the protected constructor.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerActivityBindingBase extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final android.widget.LinearLayout adViewLayout;
    public final com.seltavik.ld.dict.util.ExpandableListViewAnimated categoryList;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final com.seltavik.ld.dict.binding.NavigationViewBinding navigationContainer;
    public final android.view.View toolbar;

    /**
     * Parameters are assigned positionally, so the subclass must pass the views in exactly this
     * order.
     */
    protected DrawerActivityBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.google.android.gms.ads.AdView adView
        , android.widget.LinearLayout adViewLayout
        , com.seltavik.ld.dict.util.ExpandableListViewAnimated categoryList
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , com.seltavik.ld.dict.binding.NavigationViewBinding navigationContainer
        , android.view.View toolbar
    ) {
        super(bindingComponent,root,localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.categoryList = categoryList;
        this.drawerLayout = drawerLayout;
        this.navigationContainer = navigationContainer;
        // Links the included navigation binding to this one, so rebind requests from that binding
        // are routed through this binding.
        setContainedBinding(navigationContainer);
        this.toolbar = toolbar;
    }

}
