/*
 * Robolectric tests for the share screen, the how-to-use screen and the rating screen, each
 * reached from the home screen by clicking a view and starting the intent that click records.
 * Before each test HomeTest's reset runs, so these tests start from the same state as the home
 * tests. Share buttons are checked against the package manager: while no matching app is
 * registered a toast asks the user to install it, and install() registers an activity so the
 * button then sends a targeted intent carrying the store link. Other tests cover the interstitial
 * shown on back, which depends on remote switches and the purchase flag, and native ad binding.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import ads.InterstitialAdManager;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareHowToTest {
    /**
     * Built from the application id; every shared text must end with it.
     */
    static final String LINK = "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        new HomeTest().reset();
    }

    /** Clicks id on the home screen (after the drawer when drawer is set) and starts what it opens. */
    static <T extends Activity> T from(ZenreVoConnect home, boolean drawer, int id, Class<T> cls) {
        // The drawer click comes first because some entries sit in the drawer rather than on the
        // home screen itself.
        if (drawer) home.findViewById(R.id.drawer).performClick();
        home.findViewById(id).performClick();
        // The recorded intent is consumed here, so each call takes the next started activity.
        return Robolectric.buildActivity(cls, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    Share share() {
        return from(HomeTest.openHome(), true, R.id.tvshare, Share.class);
    }

    static Intent started(Activity a, int id) {
        // Returns null when the click started nothing, for example when a share target is not
        // installed.
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    void install(String pkg, String action, String type) throws Exception {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action, type);
        // CATEGORY_DEFAULT is needed because implicit intents only resolve to activities whose
        // filters include it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity is named after the package plus ".Main". Registering it only if absent lets
        // a package be installed again without duplicates.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cn);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        Intent chooser = started(share(), R.id.imgSharelink);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK));
    }

    @Test
    public void targetsShareWhenInstalledElseToast() throws Exception {
        Share share = share();
        // ids, names and pkgs are index-aligned: the button, the name in its toast, and the
        // package its send intent must target.
        int[] ids = {R.id.whatsapp, R.id.imgInstalink, R.id.imgtwitterlink, R.id.skype, R.id.imgGmaillink};
        String[] names = {"whatsapp", "instagram", "twitter", "skype", "gmail"};
        String[] pkgs = {"com.whatsapp", "com.instagram.android", "com.twitter.android", "com.skype.raider",
                "com.google.android.gm"};
        for (int i = 0; i < ids.length; i++) {
            assertNull(started(share, ids[i]));
            assertEquals("Please install " + names[i] + " first.", ShadowToast.getTextOfLatestToast());
            install(pkgs[i], Intent.ACTION_SEND, "text/plain");
            Intent sent = started(share, ids[i]);
            assertEquals(pkgs[i], sent.getPackage());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK));
        }
        // With activity checking on, startActivity fails for an intent nothing can handle instead
        // of just being recorded, which drives the SMS button into its toast branch.
        shadowOf(app).checkActivities(true);
        assertNull(started(share, R.id.sms));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Upgrade play services"));
        // A MAIN activity for the SMS MIME type lets the SMS intent resolve, and the link then
        // travels in the "sms_body" extra.
        install("sms.app", Intent.ACTION_MAIN, "vnd.android-dir/mms-sms");
        assertTrue(started(share, R.id.sms).getStringExtra("sms_body").endsWith(LINK));
    }

    @Test
    public void backAndDiamond() {
        Share share = share();
        assertEquals(preUpgradeActivity.class.getName(), started(share, R.id.diamond).getComponent().getClassName());
        share.findViewById(R.id.drawer).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void howToUseCrossCloses() {
        HowToUse howTo = from(HomeTest.openHome(), false, R.id.cardViewHowToUse, HowToUse.class);
        howTo.findViewById(R.id.crossbtn).performClick();
        assertTrue(howTo.isFinishing());
    }

    @Test
    public void howToUseBackInterstitialOnlyWhenOnAndNotPremium() {
        // Both the global interstitial switch and the how-to-use back switch are turned on.
        HomeTest.on("admobe_all_inter_app_ad", "admobe_howtouse_back_inter_ad");
        ZenreVoConnect home = HomeTest.openHome();
        // The ad loaded by the home screen is kept so the test can check that a premium user's
        // back press leaves it alone.
        Object ad = InterstitialAdManager.interstitialAd;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("purchaseproduct", true).commit();
        HowToUse howTo = from(home, true, R.id.howToUse, HowToUse.class);
        howTo.onBackPressed();
        assertTrue(howTo.isFinishing());
        assertSame(ad, InterstitialAdManager.interstitialAd);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("purchaseproduct", false).commit();
        howTo = from(home, true, R.id.howToUse, HowToUse.class);
        howTo.onBackPressed();
        assertTrue(howTo.isFinishing());
        // For a non-premium user, back consumes the loaded ad and clears the field.
        assertNull(InterstitialAdManager.interstitialAd);
        HomeTest.idle();
        // After idling, a fresh interstitial has been loaded again.
        assertNotNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void nativeAdBoundWhenItsSwitchIsOn() {
        HomeTest.on("admobe_all_native_ad");
        ZenreVoConnect home = HomeTest.openHome();
        // With only the global native switch on, the share screen's ad slot stays empty; the
        // per-screen switch is also required.
        assertEquals(0, ((FrameLayout) from(home, true, R.id.tvshare, Share.class).findViewById(R.id.fl_adplaceholder)).getChildCount());
        HomeTest.on("admobe_native_share_ad", "admobe_native_howtouse_ad");
        for (Activity a : new Activity[] {from(home, true, R.id.tvshare, Share.class), from(home, false, R.id.cardViewHowToUse, HowToUse.class)}) {
            TextView headline = a.findViewById(R.id.tvdetail);
            assertEquals("Stand-in ad", headline.getText().toString());
        }
    }

    @Test
    public void rateShowsRateLayout() {
        Intent intent = new Intent(app, rate.class);
        // The rating screen must be declared so an explicit intent to it resolves.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        Activity rate = Robolectric.buildActivity(rate.class, intent).setup().get();
        assertTrue(rate.findViewById(R.id.rattingStar) instanceof RatingBar);
    }
}
