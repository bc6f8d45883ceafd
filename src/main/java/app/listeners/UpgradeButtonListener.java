/*
 * Click handler for the upgrade screen, with behaviour chosen by kind. Kind 0 opens the privacy
 * policy page. Any other kind starts the purchase flow on the activity's billingClient for the
 * single product in skuDetails, unless the preferences already record a purchase.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;

import java.util.ArrayList;

import app.galdarel.PurchaseCallback;
import app.galdarel.PurchaseParams;
import prefs.PrefsHolder;
import checks.NullChecks;

public final class UpgradeButtonListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    /**
     * 0 opens the policy page, and any other value buys.
     */
    public final int kind;

    public UpgradeButtonListener(UpgradeActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind)
        {
            case 0:
                Activity hostActivity = activity;
                Uri uri = Uri.parse("https://privacy-policy.example/home");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                hostActivity.startActivity(intent);
                break;
            default:
                UpgradeActivity upgradeActivity= activity;
                PrefsHolder prefsHolder=upgradeActivity.preferences;
                NullChecks.checkNotNull(prefsHolder);
                // When a purchase is already recorded, no purchase flow starts and the
                // R.string.already message is shown instead.
                if (prefsHolder.isPurchased() == false) {

                    PurchaseParams.Builder builder = new PurchaseParams.Builder();
                    // skuDetails and billingClient must both be set on the activity before this
                    // tap, because both are passed straight into the purchase request.
                    SkuDetails skuDetails=upgradeActivity.skuDetails;
                    NullChecks.checkNotNull(skuDetails);
                    ArrayList detailsList = new ArrayList();
                    detailsList.add(skuDetails);
                    builder.skuDetailsList=detailsList;
                    PurchaseParams params = builder.build();
                    PurchaseCallback iPurchaseCallback = upgradeActivity.billingClient;
                    NullChecks.checkNotNull(iPurchaseCallback);
                    // The purchase flow gets the activity and params that list exactly one
                    // SkuDetails, so one product is offered per tap.
                    iPurchaseCallback.launchPurchaseFlow(upgradeActivity, params);
                } else {
                    Toast.makeText(upgradeActivity, upgradeActivity.getString(R.string.already), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
