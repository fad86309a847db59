// Stand-in for Play Billing's Purchase: a purchased (state 1), not yet acknowledged item.
package com.android.billingclient.api;

public class Purchase {

    private final String purchaseToken;

    Purchase(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return 1;
    }

    /**
     * Stays false here even after acknowledgePurchase.
     */
    public boolean isAcknowledged() {
        return false;
    }
}
