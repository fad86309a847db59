/*
 * Abstract binding for a drawer screen. It holds final references to the ad banner and its
 * container, the content and overlay views, the DrawerLayout, a RecyclerView and an included
 * NavigationViewBinding. It also keeps the item list view model that subclasses store through
 * setDrawerViewModel. The constructor only stores the views it is handed and registers the nested
 * binding.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.viewmodel.ItemListViewModel;

public abstract class DrawerBinding extends ViewDataBinding {
    public final com.google.android.gms.ads.AdView adView;
    public final LinearLayout adViewLayout;
    public final View contentView;
    public final DrawerLayout drawerLayout;
    public final RecyclerView recyclerView;
    public final View overlayView;
    protected ItemListViewModel drawerViewModel;
    public final NavigationViewBinding navigationContainer;

    protected DrawerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.google.android.gms.ads.AdView adView
        , LinearLayout adViewLayout
        , View contentView
        , RecyclerView recyclerView
        , DrawerLayout drawerLayout
        , NavigationViewBinding navigationContainer
        , View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.drawerLayout = drawerLayout;
        this.navigationContainer = navigationContainer;
        // Registering the included binding makes it rebind along with this one; it comes after the
        // assignment so the stored field, not an unset one, is what gets registered.
        setContainedBinding(this.navigationContainer);
        this.overlayView = overlayView;
    }
    /**
     * Subclasses store the model in drawerViewModel and schedule the rebind that uses it.
     */
    public abstract void setDrawerViewModel(ItemListViewModel drawerViewModel);

}
