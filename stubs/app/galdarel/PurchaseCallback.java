// Stand-in for Play Billing's client interface; billing.BillingClientWrapper implements it.
package app.galdarel;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import billing.PurchaseAcknowledgeParams;

public interface PurchaseCallback {
    void querySkuDetailsAsync(SkuQueryParams params, SkuDetailsListener listener);

    void launchPurchaseFlow(Activity activity, PurchaseParams params);

    void acknowledgePurchase(PurchaseAcknowledgeParams params, PurchaseListener listener);

    void endConnection();

    /** Hears the answer of a product query (app.remote.RemoteTaskHandler implements it). */
    interface SkuDetailsListener {
        void onSkuDetailsResponse(PurchaseResult result, List<SkuDetails> details);
    }
}
