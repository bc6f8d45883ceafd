/*
 * Presents a pre-upgrade offer screen with the same purchase handling as UpgradeActivity but
 * without loading any ads. onCreate creates a preferences holder, loads the button animation,
 * posts AutoStartRunnable three seconds later and builds a BillingClientWrapper with this activity
 * as its purchase listener, keeping it in billingClient. onPurchasesUpdated acknowledges
 * unacknowledged, non-pending purchases through that wrapper and reports cancellations or errors
 * in toasts. Back navigation calls ActivityHelper.goBack only while the close icon is visible.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import ui.compat.BaseActivity;

import app.listeners.PreUpgradeBillingListener;
import app.listeners.PreUpgradeClickListener;
import app.listeners.PreUpgradePurchaseListener;

import prefs.PrefsHolder;

import java.util.Iterator;
import java.util.List;

import billing.BillingClientWrapper;
import billing.PurchaseAcknowledgeParams;
import app.galdarel.PurchaseCallback;
import app.galdarel.PurchaseResult;
import billing.PurchaseUpdateListener;

import org.json.JSONObject;

import callbacks.AutoStartRunnable;
import x3.ProxyCallback;

import checks.NullChecks;

public final class preUpgradeActivity extends BaseActivity implements PurchaseUpdateListener {


    public PrefsHolder preferences;
    public Animation starAnimation;

    /**
     * Holds the wrapper built in onCreate; acknowledgements are skipped while it is null.
     */
    public PurchaseCallback billingClient;

    public SkuDetails skuDetails;
    public PurchaseUpdateListener purchaseListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_upgrade_now);

        new Handler(Looper.getMainLooper());

        preferences = new PrefsHolder(this);


        Handler handler = new Handler(Looper.getMainLooper());

        starAnimation = AnimationUtils.loadAnimation(this, R.anim.alaram);

        handler.postDelayed(new AutoStartRunnable(this), 3000L);

        purchaseListener = this;
        // This activity is passed in two positions; as a PurchaseUpdateListener it is where
        // onPurchasesUpdated results arrive.
        BillingClientWrapper billingClientWrapper = new BillingClientWrapper(null, true, this, this);
        billingClient = billingClientWrapper;
        NullChecks.checkNotNull(billingClientWrapper);
        billingClientWrapper.setBillingListener(new PreUpgradeBillingListener(this));


        ((TextView) this.findViewById(R.id.terms)).setOnClickListener(new PreUpgradePurchaseListener(this, 0));
        ((TextView) this.findViewById(R.id.privacy_policy)).setOnClickListener(new PreUpgradeClickListener(this, 1));
        ((ImageView) this.findViewById(R.id.cross)).setOnClickListener(new PreUpgradeClickListener(this, 0));
        ((Button) this.findViewById(R.id.starfreetrail)).setOnClickListener(new PreUpgradePurchaseListener(this, 1));
    }

    @Override
    public void onPurchasesUpdated(PurchaseResult billingResult, List<Purchase> purchase) {
        NullChecks.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 with a list walks the purchases. Code 1 shows the cancel message, and any other
        // code, or 0 with a null list, shows the generic error toast.
        int responseCode = billingResult.responseCode;

        String msg;
        if (responseCode == 0 && purchase != null) {

            Iterator<Purchase> iterator = purchase.iterator();

            while (iterator.hasNext()) {
                Purchase purchases = iterator.next();
                boolean acknowledged;
                // A missing purchaseState defaults to 1, so only an explicit 4 counts as pending,
                // and such purchases are skipped silently.
                int purchaseState = purchases.c.optInt("purchaseState", 1);
                // 4 marks a pending purchase
                int stateKind = purchaseState != 4 ? 1 : 2;
                if (stateKind == 1) {
                    // A missing field counts as acknowledged, so only an explicit false leads to
                    // an acknowledgement; otherwise a short toast is shown.
                    acknowledged = purchases.c.optBoolean("acknowledged", true);
                    if (!(acknowledged)) {
                        JSONObject purchaseJson = purchases.c;
                        // "token" is preferred, falling back to "purchaseToken".
                        String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (token != null) {
                            PurchaseAcknowledgeParams params1 = new PurchaseAcknowledgeParams();
                            params1.purchaseToken = token;
                            if(billingClient !=null) {
                                // Acknowledge the purchase
                                billingClient.acknowledgePurchase(params1, new ProxyCallback(this));
                            }

                        } else {
                            throw new java.lang.IllegalArgumentException("Purchase token must be set");
                        }

                    } else {
                        Toast.makeText(preUpgradeActivity.this, "ABC", Toast.LENGTH_SHORT).show();
                    }
                }
            }


        } else {
            if (responseCode == 1){
                msg ="USER_CANCELED the Purchase ";
            } else{
                msg ="ERROR While Initializing Purchase";
            }


            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();


        }
    }


    @Override
    public void onBackPressed() {

        ImageView cross = this.findViewById(R.id.cross);
        // Back is ignored while the close icon is hidden, and super is not called, so back never
        // finishes this screen directly.
        if (cross.getVisibility() == View.VISIBLE) {
            ActivityHelper.goBack();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Button starfreetrail = this.findViewById(R.id.starfreetrail);
        // Reapplied on every resume using the animation loaded once in onCreate.
        starfreetrail.setAnimation(starAnimation);

    }


}
