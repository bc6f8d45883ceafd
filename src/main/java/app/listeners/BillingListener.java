/*
 * Reacts to billing connection events for UpgradeActivity. Once setup succeeds, it asks the
 * activity's billingClient for the details of one in-app product, whose id is the app's own
 * package name. RemoteTaskHandler receives the answer for that activity. A disconnect is ignored
 * and triggers no reconnect.
 */
package app.listeners;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.galdarel.BillingStateListener;
import app.galdarel.PurchaseCallback;
import app.galdarel.PurchaseResult;
import app.galdarel.SkuQueryParams;
import app.remote.RemoteTaskHandler;
import checks.NullChecks;

public final class BillingListener implements BillingStateListener {
    public final UpgradeActivity activity;

    public BillingListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupResult(PurchaseResult billingResult) {
        NullChecks.checkNotNullParameter(billingResult,"billingResult");
        // Response code 0 is the success code. Any other setup result leaves the product details
        // unqueried.
        if (billingResult.responseCode == 0) {
            UpgradeActivity upgradeActivity =this.activity;
            Objects.requireNonNull(upgradeActivity);
            // The SKU list holds only the package name, and stays empty if getPackageName returns
            // null.
            List<String> gameSkuList = new ArrayList();
            String packageName= upgradeActivity.getPackageName();
                if (packageName != null) {
                    gameSkuList.add(packageName);
                }
            ArrayList skuList = new ArrayList(gameSkuList);
            PurchaseCallback iPurchaseCallback = upgradeActivity.billingClient;
            // With no billing client on the activity, no query is sent and the product details are
            // never requested.
            if (iPurchaseCallback != null) {
                SkuQueryParams skuDetailsParam = new SkuQueryParams();
                skuDetailsParam.type="inapp";
                skuDetailsParam.skuList= skuList;
                iPurchaseCallback.querySkuDetailsAsync(skuDetailsParam, new RemoteTaskHandler(upgradeActivity));
            }
        }
    }
}
