/*
 * Declares the typed view handles and bound variables for a screen with a drawer, a search field,
 * a term list, a title, a contribute area and an ad slot, and leaves a subclass to decide how the
 * variables reach the views. The constructor receives views that have already been resolved,
 * stores each one in a final field, and links the nested navigation binding as a contained
 * binding. The three abstract setters are the only way callers supply the title item, the list
 * presenter and the activity.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.archit.model.TitleItem;
import com.seltavik.ld.dict.archit.ui.activities.DemoTermsActivity;
import com.seltavik.ld.dict.archit.viewmodel.ItemPresenter;
import com.seltavik.ld.dict.util.FastScroller;
import com.google.android.gms.ads.AdView;

public abstract class DemoTermsBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final View bgView;
    public final DrawerLayout drawerLayout;
    public final FastScroller fastScroller;
    public final RelativeLayout contributeLayout;
    public final TextView titleView;
    public final TextView contributeText;
    public final RecyclerView recyclerView;
    /**
     * Binding for the included navigation layout; DemoTermsBindingImpl invalidates and executes it
     * together with this binding.
     */
    public final NavigationViewBinding navigationBinding;
    /**
     * Two-way text field: the subclass writes the item's title into it and copies typed text back
     * into the item.
     */
    public final EditText searchTermView;
    public final View toolbarView;

    /**
     * Observed title item; its title feeds the search field and receives edits from it.
     */
    protected TitleItem termsViewModel;

    protected ItemPresenter listViewModel;

    protected DemoTermsActivity activity;

    /**
     * localFieldCount is the number of observable slots the base class tracks;
     * DemoTermsBindingImpl passes 2.
     */
    protected DemoTermsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               AdView adView, LinearLayout adViewLayout, View bgView, TextView titleView, RelativeLayout contributeLayout,
                               FastScroller fastScroller,
                               DrawerLayout drawerLayout,
                               NavigationViewBinding navigationBinding,
                               RecyclerView recyclerView,
                               EditText searchEdit,
                               View toolbarView,
                               TextView txtContribute
                               ) {
        super(bindingComponent, root, localFieldCount);
        this.adView =  adView;
        this.adViewLayout =  adViewLayout;
        this.bgView =  bgView;
        this.titleView =  titleView;
        this.contributeLayout =  contributeLayout;
        this.fastScroller =  fastScroller;
        this.drawerLayout =  drawerLayout;
        this.navigationBinding = navigationBinding;
        // Registering the navigation binding as contained must follow the field assignment,
        // because it reads that field.
        setContainedBinding(this.navigationBinding);
        this.recyclerView =  recyclerView;
        this.searchTermView =  searchEdit;
        this.toolbarView =  toolbarView;
        this.contributeText=  txtContribute;
    }



    /**
     * Implementations store the item, observe it for changes and schedule a rebind.
     */
    public abstract void setTermsViewModel(TitleItem articleItem);

    public abstract void setListViewModel(ItemPresenter listViewModel);

    public abstract void setActivity(DemoTermsActivity activity);

}
