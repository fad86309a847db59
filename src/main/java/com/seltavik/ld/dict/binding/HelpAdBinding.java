package com.seltavik.ld.dict.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class HelpAdBinding extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout adContainer;
    public final TextView copyrightText;
    public final RelativeLayout rootLayout;
    public final WebView helpWebView;
    protected HelpAdBinding(DataBindingComponent _bindingComponent, View _root,
                            int localFieldCount, AdView adView, LinearLayout adContainer, TextView copyrightText, RelativeLayout rootLayout, WebView helpWebView) {
        // localFieldCount is the number of observables the subclass tracks; HelpScreenBinding
        // passes 0.
        super(_bindingComponent, _root, localFieldCount);
        this.adView = adView;
        this.adContainer = adContainer;
        this.copyrightText = copyrightText;
        this.rootLayout = rootLayout;
        this.helpWebView = helpWebView;
    }
}
