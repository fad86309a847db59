package com.seltavik.ld.dict.archit.model;

import com.android.billingclient.api.SkuDetails;

/**
 * One purchasable in-app item as the billing query returned it: its SKU and the SkuDetails that a
 * purchase is launched with.
 */
public class ClueItem {
    private final String sku;
    private final SkuDetails details;

    public ClueItem(String sku, String title, String price, String description, String type, SkuDetails details) {
        this.sku = sku;
        this.details = details;
    }

    public String getSku() {
        return sku;
    }

    public SkuDetails getDetails() {
        return details;
    }
}
