/*
 * Abstract holder for the views of the date-tabs layout. A subclass resolves each view and passes
 * it to the constructor, which stores it in a public final field once the ViewDataBinding base is
 * set up. CalendarBinding passes its mapped array slots in exactly this parameter order, so
 * reordering the parameters would cast the wrong view into a field.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

public abstract class DateTabsBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adViewLayout;
    public final ImageView arrowLeft;
    public final ImageView arrowRight;
    public final LinearLayout dateLayout;
    public final RelativeLayout container;
    public final ViewPager pager;
    public final TextView selectDate;
    public final PagerTabStrip title;

    protected DateTabsBinding(DataBindingComponent component, View root, int localFieldCount
            , AdView adView
            , LinearLayout adViewLayout
            , ImageView arrowLeft
            , ImageView arrowRight
            , LinearLayout dateLayout
            , RelativeLayout container
            , ViewPager pager
            , TextView selectDate
            , PagerTabStrip title
    ) {
        // localFieldCount tells the base how many observable slots the subclass uses;
        // CalendarBinding passes 0.
        super(component, root, localFieldCount);
        this.adView = adView;
        this.adViewLayout = adViewLayout;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.dateLayout = dateLayout;
        this.container = container;
        this.pager = pager;
        this.selectDate = selectDate;
        this.title = title;
    }

}
