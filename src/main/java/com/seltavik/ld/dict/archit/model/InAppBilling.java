/*
 * Wraps the Play Billing client for one activity. The constructor builds the client, registers
 * this object as the purchase listener and starts the connection. After that, querySkuDetails
 * looks up products and launchPurchase opens the purchase flow. Results come back through
 * onPurchasesUpdated, which sends completed purchases to handlePurchases. There, each new purchase
 * is either acknowledged and reported to the page state, or consumed, after which the header is
 * told to finish with points. Errors appear as a centred toast on the activity.
 */
package com.seltavik.ld.dict.archit.model;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.seltavik.ld.dict.archit.callbacks.ArchitHostCallbacks;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InAppBilling implements PurchasesUpdatedListener {
    private final String logTag = "InApp";

    private com.android.billingclient.api.BillingClient billingClient;

    /**
     * Product ids keyed by product type; getSkus reads this map.
     */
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
    private com.android.billingclient.api.AcknowledgePurchaseResponseListener consumeListener;
    private com.android.billingclient.api.ConsumeResponseListener historyListener;

    /**
     * The activity is kept for launching the purchase flow and showing toasts. The callback gives
     * access to the page state and header that receive purchase results.
     */
    public InAppBilling(Activity activity, ArchitHostCallbacks callback) {
        this.activity = activity;
        this.callback = callback;
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();

        // Setup finishes asynchronously. Nothing here waits for it before querySkuDetails or
        // launchPurchase use the client.
        billingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult) {
                // The result is only logged. A failure is logged as a warning and nothing else
                // changes.
                if (billingResult.getResponseCode() == 0) {
                    Log.i(logTag, "onBillingSetupFinished() response: " + billingResult.getResponseCode());
                } else {
                    Log.w(logTag, "onBillingSetupFinished() error code: " + billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logs; no reconnection is attempted here.
                Log.w(logTag, "onBillingServiceDisconnected()");
            }
        });

        // Passed to acknowledgePurchase. Its callback does nothing, so the acknowledge result is
        // ignored.
        consumeListener = new com.android.billingclient.api.AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult billingResult) {}
        };

        // Passed to consumeAsync. Only response code 0 tells the header to finish with points; any
        // other code is dropped silently.
        historyListener = new com.android.billingclient.api.ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String history) {
                if (billingResult.getResponseCode() == 0) {
                    callback.getHeader().finishWithPoints();
                }
            }
        };
    }

    /**
     * Returns null for any type other than "inapp", because HashMap.get finds no key.
     */
    public List<String> getSkus(String type) {
        return premiumSkus.get(type);
    }

    /**
     * Builds the query from the given ids and type and passes the library's result and list
     * unchanged to the caller's listener.
     */
    public void querySkuDetails(String skuType, List<String> skuList, final SkuDetailsResponseListener listener) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(skuType);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                listener.onSkuDetailsResponse(billingResult, skuDetailsList);
            }
        });
    }

    public void launchPurchase(SkuDetails skuDetails){
        com.android.billingclient.api.BillingFlowParams purchaseParams = com.android.billingclient.api.BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        // The flow is skipped without notice if the activity is already finishing.
        if (!activity.isFinishing()) {
            billingClient.launchBillingFlow(activity, purchaseParams);
        }
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        // Billing response codes
        switch (billingResult.getResponseCode()) {
            // Code 0 handles the purchases when the list is present. Code -1 and any code not
            // listed are ignored. Codes -3, 2 and 6 show the error toast. Code 7 asks the page
            // state to show the already-purchased dialog.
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
                callback.getPageState().showAlreadyPurchasedDialog();
                break;
            default:
        }
    }

    private void handlePurchases(com.android.billingclient.api.BillingResult billingResult, List<com.android.billingclient.api.Purchase> purchases) {
        for (com.android.billingclient.api.Purchase purchase : purchases) {
            // A purchase whose state is not 1 shows the error toast, once for each such purchase
            // in the list.
            if(purchase.getPurchaseState() == 1) {
                // Purchases that are already acknowledged are skipped, so the same purchase is
                // never reported twice.
                if(!purchase.isAcknowledged()) {
                    // The page state is checked first. A purchase is consumed for the header only
                    // when there is no page state. If both are null, the purchase is left as it
                    // is.
                    if(callback.getPageState() != null) {
                        com.android.billingclient.api.AcknowledgePurchaseParams consumeParams = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.acknowledgePurchase(consumeParams, consumeListener);
                        // Success is reported as soon as the acknowledge request is sent, without
                        // waiting for its result.
                        callback.getPageState().onPurchaseSuccess();
                    }
                    else if(callback.getHeader() != null) {
                        // Consuming uses up the purchase so the same product can be bought again;
                        // the header is told once consumption reports 0.
                        com.android.billingclient.api.ConsumeParams historyParams = com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        billingClient.consumeAsync(historyParams, historyListener);
                    }
                }
            }
            else{
                showError();
            }
        }
    }
    /**
     * Shows a short toast centred on the screen, using the stored activity as its context.
     */
    private void showError() {
        Toast toast = Toast.makeText(activity, "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
