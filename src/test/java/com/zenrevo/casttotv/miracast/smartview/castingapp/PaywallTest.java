/*
 * Tests the two paywall screens, each opened the way the app opens it: UpgradeActivity from the
 * splash screen, preUpgradeActivity from the home screen's diamond. Navigation helpers take the
 * next started intent, check its target class and build that activity from it, then run the
 * looper. Purchases are pushed through `BillingClientWrapper.deliverPurchases` with raw purchase
 * JSON, and results are read from the "purchaseproduct" preference, toasts and started screens.
 * Both screens keep the cross hidden at first; the tests check what back and the cross do before
 * and after it shows.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp;

import static com.zenrevo.casttotv.miracast.smartview.castingapp.SplashTest.idle;
import static com.zenrevo.casttotv.miracast.smartview.castingapp.SplashTest.launch;
import static com.zenrevo.casttotv.miracast.smartview.castingapp.SplashTest.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import billing.BillingClientWrapper;
import com.android.billingclient.api.Purchase;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.SplashActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** UpgradeActivity and preUpgradeActivity, reached the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    static Intent opened(Activity from, Class<?> cls) {
        // Removes the intent it returns, so a second call sees the next started screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        T a = Robolectric.buildActivity(cls, opened(from, cls)).setup().get();
        // Runs the tasks already due, so work the new screen posts during setup is done before the
        // test looks.
        idle(0);
        return a;
    }

    static UpgradeActivity upgrade() {
        SplashActivity splash = launch();
        // The splash button only leads to the paywall once the checkbox is ticked.
        splash.findViewById(R.id.checkbox).performClick();
        splash.findViewById(R.id.screenmirrorbtn).performClick();
        return next(splash, UpgradeActivity.class);
    }

    static void deliver(Object client, String json) throws Exception {
        ((BillingClientWrapper) client).deliverPurchases(Collections.singletonList(new Purchase(json)));
        idle(0);
    }

    static void assertOpensPolicy(Activity a, int id, String url) {
        a.findViewById(id).performClick();
        assertEquals(url, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void upgradeJob() throws Exception {
        UpgradeActivity a = upgrade();
        // The product offered is the one whose id is the package name.
        assertEquals(a.getPackageName(), a.skuDetails.sku);
        a.findViewById(R.id.starfreetrail).performClick();
        idle(0);
        // Starting the trial here ends cancelled, shown by toast, and no purchase is stored.
        assertEquals("USER_CANCELED the Purchase ", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("purchaseproduct", false));

        // A purchase with state 1 stores the flag, finishes the paywall and opens home.
        deliver(a.billingClient, "{\"purchaseToken\":\"t1\",\"purchaseState\":1,\"acknowledged\":false}");
        assertTrue(prefs().getBoolean("purchaseproduct", false));
        assertTrue(a.isFinishing());
        opened(a, ZenreVoConnect.class);
    }

    @Test
    public void upgradeRulesPendingBoughtPolicyAndCross() throws Exception {
        UpgradeActivity a = upgrade();
        // State 4 stores nothing, shows no toast and keeps the paywall open.
        deliver(a.billingClient, "{\"purchaseToken\":\"t2\",\"purchaseState\":4,\"acknowledged\":false}");
        assertFalse(prefs().getBoolean("purchaseproduct", false));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(a.isFinishing());

        prefs().edit().putBoolean("purchaseproduct", true).apply();
        a.findViewById(R.id.starfreetrail).performClick();
        idle(0);
        assertEquals(a.getString(R.string.already), ShadowToast.getTextOfLatestToast());
        // The "already" toast is the only toast in this test, so the earlier delivery showed none.
        assertEquals(1, ShadowToast.shownToastCount());

        assertOpensPolicy(a, R.id.terms, "https://privacy-policy.example/home");
        // Terms and privacy policy open the same address on this screen.
        assertOpensPolicy(a, R.id.privacy_policy, "https://privacy-policy.example/home");

        View cross = a.findViewById(R.id.cross);
        assertEquals(View.INVISIBLE, cross.getVisibility());
        a.onBackPressed();
        // Back does nothing while the cross is still hidden.
        assertNull(shadowOf(a).getNextStartedActivity());
        idle(3);
        assertEquals(View.VISIBLE, cross.getVisibility());
        a.onBackPressed();
        opened(a, ZenreVoConnect.class);
        // Once the cross shows, both back and the cross open home.
        cross.performClick();
        opened(a, ZenreVoConnect.class);
    }

    static preUpgradeActivity preUpgrade() {
        UpgradeActivity up = upgrade();
        // `idle(3)` runs long enough for the paywall cross to show, so it can take the user home.
        idle(3);
        up.findViewById(R.id.cross).performClick();
        ZenreVoConnect home = next(up, ZenreVoConnect.class);
        home.findViewById(R.id.diamond).performClick();
        return next(home, preUpgradeActivity.class);
    }

    @Test
    public void preUpgradeJob() throws Exception {
        preUpgradeActivity a = preUpgrade();
        assertEquals(a.getPackageName(), a.skuDetails.sku);
        a.findViewById(R.id.starfreetrail).performClick();
        idle(0);
        assertEquals("USER_CANCELED the Purchase ", ShadowToast.getTextOfLatestToast());
        // This screen opens a different policy address for both links from the one UpgradeActivity
        // uses.
        assertOpensPolicy(a, R.id.terms, "https://policy.example/home");
        assertOpensPolicy(a, R.id.privacy_policy, "https://policy.example/home");

        deliver(a.billingClient, "{\"purchaseToken\":\"t3\",\"purchaseState\":1,\"acknowledged\":false}");
        assertTrue(prefs().getBoolean("purchaseproduct", false));
        assertTrue(a.isFinishing());
        opened(a, ZenreVoConnect.class);
    }

    @Test
    public void preUpgradeBackAndCrossCloseOnceCrossShows() {
        preUpgradeActivity a = preUpgrade();
        View cross = a.findViewById(R.id.cross);
        assertEquals(View.INVISIBLE, cross.getVisibility());
        a.onBackPressed();
        // `performClick` still reaches a hidden view's listener, so the cross not closing here
        // shows the screen itself waits for the delay.
        cross.performClick();
        assertFalse(a.isFinishing());
        idle(3);
        assertEquals(View.VISIBLE, cross.getVisibility());
        cross.performClick();
        assertTrue(a.isFinishing());

        // A fresh instance from the same intent checks that back alone closes the screen once its
        // cross has shown.
        preUpgradeActivity b = Robolectric.buildActivity(preUpgradeActivity.class, a.getIntent()).setup().get();
        idle(3);
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}
