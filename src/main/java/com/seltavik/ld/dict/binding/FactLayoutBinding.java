/*
 * Holds the views of a fact and news card: an outer container, a fact layout with its flyer text,
 * and a news layout with its title and detail text. Every reference is final and set once in the
 * constructor. No bound values are declared, so the class only exposes these views.
 */
package com.seltavik.ld.dict.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FactLayoutBinding extends ViewDataBinding {
    public final LinearLayout factLayout;
    public final RelativeLayout container;
    public final TextView flyerText;
    public final LinearLayout newsLayout;
    public final TextView newsDetail;
    public final TextView newsTitle;
    protected FactLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout factLayout
        , RelativeLayout container
        , TextView flyerText
        , LinearLayout newsLayout
        , TextView newsDetail
        , TextView newsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.factLayout = factLayout;
        this.container = container;
        this.flyerText = flyerText;
        this.newsLayout = newsLayout;
        this.newsDetail = newsDetail;
        this.newsTitle = newsTitle;
    }
}
