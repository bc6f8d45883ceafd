/*
 * Checks the WifiScan and AppActivity screens through Robolectric shadows. openWifiScan reaches
 * WifiScan the way a user would: it clicks the casting icon on the home screen and builds WifiScan
 * from the intent that click started. connectTo sets the shadowed connection and scan results, and
 * scanDone broadcasts the scan-results action and idles the looper so the screen's receiver runs.
 * click returns the intent each button starts, and install adds fake launcher apps for the game
 * list.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.AppActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ImagesActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.WifiScan;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import ads.InterstitialAdManager;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** WifiScan and AppActivity, reached from the home screen's casting icon. */
@RunWith(RobolectricTestRunner.class)
public class CastScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadowed WifiManager shared by connectTo and the assertions.
     */
    private final WifiManager wifi = app.getSystemService(WifiManager.class);

    /**
     * Returns the controller rather than the activity, so tests can pause and resume WifiScan.
     */
    static ActivityController<WifiScan> openWifiScan() {
        ZenreVoConnect home = Robolectric.buildActivity(ZenreVoConnect.class).setup().get();
        home.findViewById(R.id.casting).performClick();
        return Robolectric.buildActivity(WifiScan.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /** Clicks view id on a and returns the intent it started. */
    static Intent click(Activity a, int id) {
        // getNextStartedActivity consumes the intent, and returns null when the click started
        // nothing.
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private void connectTo(String ssid, String... found) {
        // The shadow returns the SSID quoted, "\"Home\"", as the first test checks. Each result
        // gets BSSID "b" plus its index, no capabilities, 2412 MHz and -50 dBm.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult[] results = new ScanResult[found.length];
        for (int i = 0; i < found.length; i++) {
            results[i] = ShadowScanResult.newInstance(found[i], "b" + i, "", 2412, -50);
        }
        shadowOf(wifi).setScanResults(List.of(results));
    }

    private void scanDone() {
        // The broadcast is delivered through the main looper, so idling makes sure the receiver
        // has run before the caller asserts.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiScanFindsConnectedNetworkAndOpensItsScreens() {
        // With Wi-Fi off, the screen must toast, switch Wi-Fi on, and request coarse location.
        wifi.setWifiEnabled(false);
        connectTo("Home", "Other", "Home", "Home");
        WifiScan scan = openWifiScan().get();
        assertEquals("\"Home\"", wifi.getConnectionInfo().getSSID());
        assertEquals("WiFi is disabled ... We need to enable it", ShadowToast.getTextOfLatestToast());
        assertTrue(wifi.isWifiEnabled());
        assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        scanDone();
        // Of Other, Home and Home, only the connected network is kept, and its duplicates collapse
        // to a single entry.
        assertEquals(List.of("Home"), scan.wifiNames);
        assertEquals(1, scan.getWifiList().getCount());
        for (int id : new int[] {R.id.castdevice, R.id.btncasttotv, R.id.gamecastbtn, R.id.changewificonstraint}) {
            assertEquals(View.VISIBLE, scan.findViewById(id).getVisibility());
        }
        assertEquals(AppActivity.class.getName(), click(scan, R.id.gamecastbtn).getComponent().getClassName());
        assertEquals(ImagesActivity.class.getName(), click(scan, R.id.gallarycastbtn).getComponent().getClassName());
        assertEquals(preUpgradeActivity.class.getName(), click(scan, R.id.diamond).getComponent().getClassName());
        assertEquals("android.settings.CAST_SETTINGS", click(scan, R.id.btncasttotv).getAction());
        // Makes startActivity fail when no activity resolves the intent, so the second click shows
        // that a missing cast-settings screen is handled; the setting is then restored.
        shadowOf(app).checkActivities(true);
        scan.findViewById(R.id.btncasttotv).performClick(); // no cast settings screen: no crash
        shadowOf(app).checkActivities(false);
        Intent docs = click(scan, R.id.documentcastbtn);
        assertEquals("content://" + BuildConfig.APPLICATION_ID + ".provider/download/Download", docs.getData().toString());
        // The Wi-Fi settings button must also finish the scan screen.
        assertEquals("android.settings.WIFI_SETTINGS", click(scan, R.id.changewifi).getAction());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scanReceiverTakesOneBroadcastAndOnlyTheConnectedNetwork() {
        connectTo("Home", "Other");
        ActivityController<WifiScan> controller = openWifiScan();
        WifiScan scan = controller.get();
        scanDone();
        // The only result is Other, so no name is kept, the cast button stays GONE, and the
        // receiver is gone after that single broadcast.
        assertTrue(scan.wifiNames.isEmpty());
        assertEquals(View.GONE, scan.findViewById(R.id.btncasttotv).getVisibility());
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)));
        // A later matching scan goes unheard while the receiver is unregistered.
        connectTo("Home", "Home");
        scanDone();
        assertTrue(scan.wifiNames.isEmpty());
        // Pausing and resuming registers the receiver again, so the next broadcast is taken.
        controller.pause().resume();
        scanDone();
        assertEquals(List.of("Home"), scan.wifiNames);
        // With the interstitial switched on and loaded, pressing back must show and dismiss the
        // ad, emptying the slot, and finish the screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("admobe_all_inter_app_ad", "on").commit();
        InterstitialAdManager.loadInterstitial(scan);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(InterstitialAdManager.interstitialAd);
        scan.onBackPressed();
        assertNull(InterstitialAdManager.interstitialAd); // shown and dismissed
        assertTrue(scan.isFinishing());
    }

    @Test
    public void scanReceiverIsReleasedWhilePausedAndRegisteredOnceAgainOnResume() {
        ActivityController<WifiScan> controller = openWifiScan();
        Intent scanned = new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // While paused, no scan receiver may be registered; after resume, exactly one must be.
        controller.pause();
        assertFalse(shadowOf(app).hasReceiverForIntent(scanned));
        controller.resume();
        assertEquals(1, shadowOf(app).getReceiversForIntent(scanned).size());
    }

    /**
     * Installs a package with the given category and flags, plus a Main activity with a MAIN and
     * LAUNCHER filter, so launcher queries find it.
     */
    private void install(String pkg, int category, int flags) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.category = category;
        info.applicationInfo.flags = flags;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    @Test
    public void gameCastingListsOnlyInstalledGames() throws Exception {
        // Of the four packages, the productivity app is left out by its category and game.system
        // by FLAG_SYSTEM, leaving exactly two rows.
        install("game.one", ApplicationInfo.CATEGORY_GAME, 0);
        install("game.two", ApplicationInfo.CATEGORY_GAME, 0);
        install("game.system", ApplicationInfo.CATEGORY_GAME, ApplicationInfo.FLAG_SYSTEM);
        install("notes.app", ApplicationInfo.CATEGORY_PRODUCTIVITY, 0);
        WifiScan scan = openWifiScan().get();
        AppActivity games = Robolectric.buildActivity(AppActivity.class, click(scan, R.id.gamecastbtn)).setup().get();
        RecyclerView list = games.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        Set<String> started = new HashSet<>();
        // Clicking each row must launch its own package; the set ignores the row order.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            started.add(shadowOf(games).getNextStartedActivity().getComponent().getPackageName());
        }
        assertEquals(Set.of("game.one", "game.two"), started);
        assertEquals("android.settings.CAST_SETTINGS", click(games, R.id.btncasttotv).getAction());
        assertEquals(preUpgradeActivity.class.getName(), click(games, R.id.diamond).getComponent().getClassName());
        assertEquals(WifiScan.class.getName(), click(games, R.id.drawer).getComponent().getClassName());
        // Back from the games screen must start WifiScan.
        games.onBackPressed();
        assertEquals(WifiScan.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
    }
}
