// Stand-in for Play Billing's SkuDetails: a product of the stand-in store, known only by its SKU
// and type; it has no title, price or description to tell (all empty).
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /**
     * Empty here, unlike Play Billing's price.
     */
    public String getPrice() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }
}
