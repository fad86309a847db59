package com.seltavik.ld.dict.archit.model;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;
import com.seltavik.ld.dict.archit.callbacks.ArchitHostCallbacks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InAppBilling implements m {
    private final String logTag = "InApp";

    private com.android.billingclient.api.d billingClient;

    private final static HashMap<String, List<String>> premiumSkus = new HashMap<String, List<String>>() {{
        put("inapp", Arrays.asList("com.seltavik.ld.dict.premiumuser"));
    }};
    private final static HashMap<String, List<String>> clueSkus = new HashMap<String, List<String>>() {{
        put("inapp", Arrays.asList("com.seltavik.ld.dict.premiumclue1","com.seltavik.ld.dict.premiumclue2","com.seltavik.ld.dict.premiumclue3"));
    }};
    private final static HashMap<String, List<String>> testSkus = new HashMap<String, List<String>>() {{
        put("inapp", Arrays.asList("android.test.purchased"));
    }};

    private final Activity activity;
    private ArchitHostCallbacks callback;
    private com.android.billingclient.api.b_2 consumeListener;
    private com.android.billingclient.api.k historyListener;

    public InAppBilling(Activity activity, ArchitHostCallbacks callback) {
        this.activity = activity;
        this.callback = callback;
        billingClient = com.android.billingclient.api.d.a(activity).a(this).a().b();

        billingClient.a(new com.android.billingclient.api.f() {
            @Override
            public void a(com.android.billingclient.api.h billingResult) {
                if (billingResult.a() == 0) {
                    Log.i(logTag, "onBillingSetupFinished() response: " + billingResult.a());
                } else {
                    Log.w(logTag, "onBillingSetupFinished() error code: " + billingResult.a());
                }
            }

            @Override
            public void a() {
                Log.w(logTag, "onBillingServiceDisconnected()");
            }
        });

        consumeListener = new com.android.billingclient.api.b_2() {
            @Override
            public void a(com.android.billingclient.api.h billingResult) {}
        };

        historyListener = new com.android.billingclient.api.k() {
            @Override
            public void a(com.android.billingclient.api.h billingResult, String history) {
                if (billingResult.a() == 0) {
                    callback.getHeader().onPurchaseConsumed();
                }
            }
        };
    }

    public List<String> getSkus(String type) {
        return premiumSkus.get(type);
    }

    public void querySkuDetails(String skuType, List<String> skuList, final p listener) {
        o.a_2 params = o.c();
        params.a(skuList).a(skuType);
        billingClient.a(params.a(), new p() {
            @Override
            public void a(com.android.billingclient.api.h billingResult, List<n> skuDetailsList) {
                listener.a(billingResult, skuDetailsList);
            }
        });
    }

    public void launchPurchase(n skuDetails){
        com.android.billingclient.api.g purchaseParams = com.android.billingclient.api.g.j().a(skuDetails).a();
        if (!activity.isFinishing()) {
            billingClient.a(activity, purchaseParams);
        }
    }

    @Override
    public void a(com.android.billingclient.api.h billingResult, List<com.android.billingclient.api.l> purchases) {
        // Billing response codes
        switch (billingResult.a()) {
            case 0:
                if(purchases != null) {
                    handlePurchases(billingResult, purchases);
                }
                break;
            case -1:
                break;
            case -3:
            case 2:
            case 6:
                showError();
                break;
            case 7:
                callback.getPageState().onItemAlreadyOwned();
                break;
            default:
        }
    }

    private void handlePurchases(com.android.billingclient.api.h billingResult, List<com.android.billingclient.api.l> purchases) {
        for (com.android.billingclient.api.l purchase : purchases) {
            if(purchase.b() == 1) {
                if(!purchase.c()) {
                    if(callback.getPageState() != null) {
                        com.android.billingclient.api.a_2 consumeParams = com.android.billingclient.api.a_2.c().a(purchase.a()).a();
                        billingClient.a(consumeParams, consumeListener);
                        callback.getPageState().onPurchaseAcknowledged();
                    }
                    else if(callback.getHeader() != null) {
                        com.android.billingclient.api.j historyParams = com.android.billingclient.api.j.c().a(purchase.a()).a();
                        billingClient.a(historyParams, historyListener);
                    }
                }
            }
            else{
                showError();
            }
        }
    }
    private void showError() {
        Toast toast = Toast.makeText(activity, "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
