// Stand-in for Play Billing's purchases-updated listener (billing.PurchaseUpdateListener extends it).
package app.galdarel;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void onPurchasesUpdated(PurchaseResult result, List<Purchase> purchases);
}
