// Stand-in for Play Billing's product details: the product id and its type, nothing priced.
package com.android.billingclient.api;

public class SkuDetails {
    public final String sku;
    public final String type;

    public SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }
}
