// Stand-in for Play Billing's BillingClient (billing 2.x/3.x API): it connects at once and answers
// unpaid. The store offers every SKU asked about, but a purchase flow ends with the user cancelling
// (response 1, no purchases) unless a test has called setPurchaseResponse first. Every listener is
// called through the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    private static int nextPurchaseResponse = USER_CANCELED;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook, never called by the app: the response code the next purchase flow ends with.
     * With 0 (OK) the flow buys its SKU: one purchased, unacknowledged Purchase is delivered. It
     * holds for one flow only; after it, flows end cancelled again.
     */
    public static synchronized void setPurchaseResponse(int responseCode) {
        nextPurchaseResponse = responseCode;
    }

    private static synchronized int takePurchaseResponse() {
        int responseCode = nextPurchaseResponse;
        nextPurchaseResponse = USER_CANCELED;
        return responseCode;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(OK));
            }
        });
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> skuDetailsList = new ArrayList<>();
        for (String sku : params.skus) {
            skuDetailsList.add(new SkuDetails(sku, params.type));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(new BillingResult(OK), skuDetailsList);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final int responseCode = takePurchaseResponse();
        final List<Purchase> purchases = responseCode == OK
                ? Collections.singletonList(new Purchase(UUID.randomUUID().toString())) : null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(responseCode), purchases);
            }
        });
        return new BillingResult(OK);
    }

    /**
     * Answers OK for any token, connected or not; Play Billing reports a disconnected service.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(new BillingResult(OK));
            }
        });
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(new BillingResult(OK), params.purchaseToken);
            }
        });
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even without a listener or enablePendingPurchases, unlike Play Billing, which
         * throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
