/*
 * Handles two controls on the upgrade screen: action 0 opens a fixed web page, and any other value
 * starts a purchase. A purchase is launched only when the stored preferences say the item is not
 * yet bought. It uses the product details and billing client the activity already holds; otherwise
 * a short toast with the R.string.already text is shown.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import app.galdarel.PurchaseCallback;
import app.galdarel.PurchaseParams;
import prefs.PrefsHolder;
import checks.NullChecks;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

import java.util.ArrayList;

public final class PreUpgradePurchaseListener implements View.OnClickListener {
    public final int action;
    public final preUpgradeActivity preUpgrade;

    public PreUpgradePurchaseListener(preUpgradeActivity activity, int action) {
        this.action = action;
        this.preUpgrade = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity = this.preUpgrade;
                Uri parse = Uri.parse("https://policy.example/home");
                activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            default:
                preUpgradeActivity preupgradeactivity = this.preUpgrade;
                PrefsHolder prefsHolder = preupgradeactivity.preferences;
                NullChecks.checkNotNull(prefsHolder);
                // isPurchased blocks a repeat purchase locally, before any billing call is made.
                if (!prefsHolder.isPurchased()) {
                    PurchaseParams.Builder builder = new PurchaseParams.Builder();
                    SkuDetails skuDetails = preupgradeactivity.skuDetails;
                    NullChecks.checkNotNull(skuDetails);
                    // The purchase parameters carry a one-item list holding the activity's
                    // skuDetails, which is null-checked first.
                    ArrayList<SkuDetails> arrayList = new ArrayList<>();
                    arrayList.add(skuDetails);
                    builder.skuDetailsList = arrayList;
                    PurchaseParams build = builder.build();
                    PurchaseCallback bilingClient = preupgradeactivity.billingClient;
                    NullChecks.checkNotNull(bilingClient);
                    // launchPurchaseFlow receives the activity so the purchase screen can be shown
                    // over it.
                    bilingClient.launchPurchaseFlow(preupgradeactivity, build);
                    return;
                }
                Toast.makeText(preupgradeactivity, preupgradeactivity.getString(R.string.already), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
