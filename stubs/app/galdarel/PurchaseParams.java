// Stand-in for Play Billing's purchase-flow parameters: the products to buy.
package app.galdarel;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Holds the products for a purchase flow; build() takes a null or empty list without a check,
 * unlike Play Billing's builder, which throws.
 */
public class PurchaseParams {
    public final ArrayList<SkuDetails> skuDetailsList;

    PurchaseParams(ArrayList<SkuDetails> skuDetailsList) {
        this.skuDetailsList = skuDetailsList;
    }

    public static class Builder {
        public ArrayList<SkuDetails> skuDetailsList;

        public PurchaseParams build() {
            return new PurchaseParams(skuDetailsList);
        }
    }
}
