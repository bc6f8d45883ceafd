/*
 * Presents the upgrade offer screen and handles its in-app purchase results. onCreate sets up
 * preferences, gives NativeAdManager a preferences holder through a static field, starts an
 * interstitial load, loads native and banner-native ads only when their stored flags equal "on",
 * and posts AutoStartRunnable three seconds later. A BillingClientWrapper is kept in billingClient
 * so that onPurchasesUpdated can acknowledge completed purchases through it. onResume reattaches
 * the button animation, and back navigation opens ZenreVoConnect only while the close icon is
 * visible.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities;

import android.content.Intent;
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

import app.listeners.BillingListener;
import app.listeners.UpgradeButtonListener;
import app.listeners.UpgradeClickListener;

import ads.NativeAdManager;
import ads.InterstitialAdManager;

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

public final class UpgradeActivity extends BaseActivity implements PurchaseUpdateListener {





    public PrefsHolder preferences;
    public Animation starAnimation;

    /**
     * Set to the billing wrapper in onCreate; onPurchasesUpdated skips acknowledgement while it is
     * null.
     */
    public PurchaseCallback billingClient;

    public SkuDetails skuDetails;
    public PurchaseUpdateListener purchaseListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_now_activity);
        Handler handler = new Handler(Looper.getMainLooper());
        preferences = new PrefsHolder(this);
        // Static field, so every activity that assigns it replaces the one shared holder.
        NativeAdManager.adConfig = new PrefsHolder(this);
        InterstitialAdManager.loadInterstitial(this);

        starAnimation = AnimationUtils.loadAnimation(this, R.anim.alaram);

        handler.postDelayed(new AutoStartRunnable(this), 3000L);


        PrefsHolder prefsHolder = preferences;
        NullChecks.checkNotNull(prefsHolder);
        // Both flags default to the "off" string resource, and only an exact match with "on" loads
        // the ad, so any other stored value leaves that ad unloaded.
        String nativeAdState = prefsHolder.sharedPreferences
                .getString(prefsHolder.context.getString(R.string.admobe_all_native_ad),
                        prefsHolder.context.getString(R.string.off));
        String state = "on";
        if (NullChecks.areEqual(nativeAdState, state)) {
            NativeAdManager.NativeAdLoader.loadNativeAd(this);
        }

        prefsHolder = preferences;
        NullChecks.checkNotNull(prefsHolder);
        String bannerNativeAdState = prefsHolder.sharedPreferences
                .getString(prefsHolder.context.getString(R.string.admobe_all_banner_native_ad),
                        prefsHolder.context.getString(R.string.off));
        if (NullChecks.areEqual(bannerNativeAdState, state)) {
            NativeAdManager.NativeAdLoader.loadBannerNativeAd(this);
        }

        purchaseListener = this;
        // This activity is passed to the wrapper in two positions; as a PurchaseUpdateListener it
        // is the target for onPurchasesUpdated results.
        BillingClientWrapper billingClientWrapper = new BillingClientWrapper(null, true, this, this);
        billingClient = billingClientWrapper;
        NullChecks.checkNotNull(billingClientWrapper);
        billingClientWrapper.setBillingListener(new BillingListener(this));


        ((TextView) this.findViewById(R.id.terms)).setOnClickListener(new UpgradeButtonListener(this, 0));
        ((TextView) this.findViewById(R.id.privacy_policy)).setOnClickListener(new UpgradeClickListener(this, 1));
        ((ImageView) this.findViewById(R.id.cross)).setOnClickListener(new UpgradeClickListener(this, 0));
        ((Button) this.findViewById(R.id.starfreetrail)).setOnClickListener(new UpgradeButtonListener(this, 1));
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
                    // A missing purchaseState defaults to 1, so only an explicit 4 counts as
                    // pending, and such purchases are skipped without any message.
                    int purchaseState = purchases.c.optInt("purchaseState", 1);
                    // 4 marks a pending purchase
                    int stateKind = purchaseState != 4 ? 1 : 2;
                    if (stateKind == 1) {
                        // A missing acknowledged field defaults to true, so only an explicit false
                        // starts acknowledgement; purchases already acknowledged just show a short
                        // toast.
                        acknowledged = purchases.c.optBoolean("acknowledged", true);
                        if (!(acknowledged)) {
                            JSONObject purchaseJson = purchases.c;
                            // The "token" field is preferred, with "purchaseToken" as the
                            // fallback.
                            String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                            if (token != null) {
                                PurchaseAcknowledgeParams params1 = new PurchaseAcknowledgeParams();
                                params1.purchaseToken = token;
                                // Acknowledgement completes asynchronously, reporting back through
                                // a ProxyCallback that wraps this activity.
                                if(billingClient !=null) {
                                    // Acknowledge the purchase
                                    billingClient.acknowledgePurchase(params1, new ProxyCallback(this));
                                }

                            } else {
                                throw new java.lang.IllegalArgumentException("Purchase token must be set");
                            }

                        } else {
                            Toast.makeText(UpgradeActivity.this, "ABC", Toast.LENGTH_SHORT).show();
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
        // Back does nothing while the close icon is hidden, and super is never called, so back
        // never finishes this screen.
        if (cross.getVisibility() == View.VISIBLE) {
            startActivity(new Intent(this, ZenreVoConnect.class));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        Button starfreetrail = this.findViewById(R.id.starfreetrail);
        // Reapplied on each resume with the animation loaded once in onCreate.
        starfreetrail.setAnimation(starAnimation);

    }





}
