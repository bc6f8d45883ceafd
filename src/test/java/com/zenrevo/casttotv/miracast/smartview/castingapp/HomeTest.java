/*
 * Exercises the home screen in Robolectric, reached the way the app reaches it: through the
 * paywall, whose cross becomes clickable after a delay. The `openHome` helper does that walk, and
 * `click`/`opens` turn a view click into the class name of the screen it started. Each call to
 * `getNextStartedActivity` removes the intent it returns, so every assertion checks the next
 * intent in order. Ad tests switch features on through string preferences before the screen is
 * built and read the static ad holders, which `reset` empties before every test.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.nabinbhandari.android.permissions.PermissionsActivity;
import ads.InterstitialAdManager;
import ads.NativeAdManager;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.*;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    ZenreVoConnect home;

    @Before
    public void reset() {
        // The ad holders are static fields and outlive a test, so each test starts with none
        // loaded, whatever an earlier test left behind.
        InterstitialAdManager.interstitialAd = null;
        NativeAdManager.bannerNativeAd = null;
        NativeAdManager.nativeAd = null;
    }

    static void on(String... keys) {
        // `commit` writes synchronously, so the value is already stored when the next activity
        // reads preferences in its creation.
        for (String k : keys) PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(k, "on").commit();
    }

    static void idle() {
        // Runs every main-looper task due within the next 4 s, which is past the 3 s delay before
        // the paywall's cross shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** The home screen as the app opens it: the paywall's cross, once shown after 3 s. */
    static ZenreVoConnect openHome() {
        UpgradeActivity up = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        idle();
        up.findViewById(R.id.cross).performClick();
        // The home screen is built from the paywall's own intent, so it receives whatever extras
        // the paywall put there.
        Intent next = shadowOf(up).getNextStartedActivity();
        return Robolectric.buildActivity(ZenreVoConnect.class, next).setup().get();
    }

    /** Clicks the view and returns the class name of the screen it started, or null. */
    String click(int id) {
        home.findViewById(id).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Implicit intents, such as a plain ACTION_VIEW link, have no component and give null, as
        // does no started screen at all.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    void opens(Class<?> screen, int id) {
        assertEquals(screen.getName(), click(id));
    }

    @Test
    public void cardsAndIconsOpenTheirScreens() {
        home = openHome();
        opens(NetworkSpeedTest.class, R.id.cardViewSpeedMeter);
        opens(torch_light.class, R.id.cardViewTorch);
        opens(HowToUse.class, R.id.cardViewHowToUse);
        // Three separate views lead to the same Wi-Fi scan screen.
        opens(WifiScan.class, R.id.casting);
        opens(WifiScan.class, R.id.animationLottie);
        opens(WifiScan.class, R.id.tvconnect);
        opens(preUpgradeActivity.class, R.id.diamond);
    }

    /** Taps the magnifier card; the permissions screen it opens asks for the camera, and the user answers. */
    void tapMagnifierAndAnswer(boolean allow) {
        home.findViewById(R.id.cardViewMagnify).performClick();
        // The permissions library opens its own activity; building it from the intent home started
        // lets that activity run its request.
        PermissionsActivity ask = Robolectric.buildActivity(PermissionsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
        // Robolectric records a permission request as a started ACTION_REQUEST_PERMISSIONS intent
        // on the asking activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(ask).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity()); // nothing before the answer
        // The grant is set in the shadow application before the result is delivered, so any later
        // check of the permission already sees it.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The asking activity closes after either answer.
        assertTrue(ask.isFinishing());
    }

    @Test
    public void magnifierOpensOnlyOnceTheCameraIsAllowed() {
        home = openHome();
        tapMagnifierAndAnswer(false);
        // A denied camera leaves home without a started screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        tapMagnifierAndAnswer(true);
        assertEquals(Magnify.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Once the camera is granted, a further tap opens the magnifier directly, with no
        // permission screen in between.
        opens(Magnify.class, R.id.cardViewMagnify);
    }

    @Test
    public void drawerHeaderItems() {
        home = openHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.drawer).performClick();
        // Ten frames of 100 ms each give the drawer about a second to slide fully open.
        frames(10);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        opens(HowToUse.class, R.id.howToUse);
        frames(15);
        // Choosing an item in the drawer also closes it, which takes further drawn frames to
        // finish.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        opens(Share.class, R.id.tvshare);
        // Sharing overrides the transition with the slide-out animation as its enter animation.
        assertEquals(R.anim.slide_out_bottom, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        opens(preUpgradeActivity.class, R.id.premiumbtb);
        home.findViewById(R.id.privacypolicy).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.quit).performClick();
        assertTrue(home.exitDialog.isShowing());
    }

    /** Robolectric draws no frames by itself, and the drawer slides in computeScroll: draw them. */
    void frames(int n) {
        // The bitmap size only needs to give the decor view something to draw on; it is not
        // checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < n; i++) {
            // The clock moves first, then the draw, so each frame sees 100 ms more of the drawer's
            // scroll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    RatingBar rateDialog() {
        home.findViewById(R.id.tvrate).performClick();
        // The rating dialog's content is the activity's `overlayView`, so its widgets are found
        // there, not in the activity's layout.
        return home.overlayView.findViewById(R.id.rattingStar);
    }

    @Test
    public void rateDialogRules() {
        home = openHome();
        home.findViewById(R.id.drawer).performClick();
        // Five stars send the user to the app's store listing, built from the application id, and
        // close the dialog.
        rateDialog().setRating(5);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                store.getDataString());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Three stars instead thank the user with a toast, start nothing and close the dialog as
        // well.
        rateDialog().setRating(3);
        assertEquals(home.getString(R.string.thankfeedback), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        rateDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's own cross closes it without any rating.
        home.overlayView.findViewById(R.id.cross).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backShowsExitDialog() {
        home = openHome();
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        // Both "no" and the close button only dismiss the dialog; only "yes" finishes the
        // activity.
        home.noButton.performClick();
        assertFalse(home.exitDialog.isShowing());
        home.onBackPressed();
        home.closeButton.performClick();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        home.yesButton.performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void optionsMenuHowToUse() {
        home = openHome();
        // Before the options menu item is chosen, the view starts no screen.
        assertNull(click(R.id.howToUse));
        // `clickMenuItem` returns true when the activity handled the item.
        assertTrue(shadowOf(home).clickMenuItem(R.id.How_to_Use));
        opens(HowToUse.class, R.id.howToUse);
    }

    @Test
    public void bannerNativeAdBoundOnlyWhenSwitchOn() {
        on("admobe_all_banner_native_ad");
        home = openHome();
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        assertNotNull(NativeAdManager.bannerNativeAd);
        // With only the app-wide switch on, the banner ad is loaded but the home slot stays empty.
        assertEquals(0, slot.getChildCount());
        on("admobe_banner_native_home_ad");
        // A second home screen is built from the same intent so that it reads the newly written
        // home switch at creation.
        home = Robolectric.buildActivity(ZenreVoConnect.class, home.getIntent()).setup().get();
        slot = home.findViewById(R.id.fl_adplaceholder);
        assertEquals("Stand-in ad", ((TextView) slot.findViewById(R.id.tvdetail)).getText().toString());
    }

    @Test
    public void interstitialShownOnTheWayAndReloaded() {
        on("admobe_all_inter_app_ad");
        home = openHome();
        Object first = InterstitialAdManager.interstitialAd;
        assertNotNull(first);
        opens(torch_light.class, R.id.cardViewTorch);
        // The torch card leaves the loaded interstitial unused.
        assertSame(first, InterstitialAdManager.interstitialAd);
        opens(WifiScan.class, R.id.tvconnect);
        // The connect button uses up the interstitial, emptying the holder, and after the looper
        // idles a new ad object has been loaded in its place.
        assertNull(InterstitialAdManager.interstitialAd);
        idle();
        assertNotNull(InterstitialAdManager.interstitialAd);
        assertNotSame(first, InterstitialAdManager.interstitialAd);
    }
}
