/*
 * Reacts to the billing connection for the upgrade screen. Once setup reports response code 0, it
 * asks the activity's billing client for in-app product details and passes a RemoteTaskHandler
 * bound to the activity to receive the answer. Any other code, or a disconnect, does nothing.
 */
package app.listeners;

import app.galdarel.BillingStateListener;
import app.galdarel.PurchaseCallback;
import app.galdarel.PurchaseResult;
import app.galdarel.SkuQueryParams;
import app.remote.RemoteTaskHandler;
import checks.NullChecks;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class PreUpgradeBillingListener implements BillingStateListener {
    public final preUpgradeActivity activity;

    public PreUpgradeBillingListener(preUpgradeActivity preupgradeactivity) {
        this.activity = preupgradeactivity;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupResult(PurchaseResult purchaseResult) {
        NullChecks.checkNotNullParameter(purchaseResult, "billingResult");
        if (purchaseResult.responseCode == 0) {
            preUpgradeActivity preupgradeactivity = this.activity;
            Objects.requireNonNull(preupgradeactivity);
            ArrayList<String> arrayList = new ArrayList<>();
            String packageName = preupgradeactivity.getPackageName();
            // The product list holds the app's package name as its only ID, or is empty if the
            // name is null.
            if (packageName != null) {
                arrayList.add(packageName);
            }
            ArrayList<String> skuList = new ArrayList<>(arrayList);
            PurchaseCallback bilingClient = preupgradeactivity.billingClient;
            // If there is no billing client yet, the query is skipped without error.
            if (bilingClient != null) {
                SkuQueryParams params = new SkuQueryParams();
                params.type = "inapp";
                params.skuList = skuList;
                bilingClient.querySkuDetailsAsync(params, new RemoteTaskHandler(preupgradeactivity));
            }
        }
    }
}
