/*
 * Drives the app's interstitial and native ad paths through their static slots and checks what
 * each slot holds afterwards. Before every test the slots and the queued load error are reset. A
 * test then writes switch and unit-id strings into the default SharedPreferences, starts a load,
 * and idles the main looper so posted load callbacks run before any assertion. Log checks read
 * ShadowLog by tag and clear it, so each check sees only the lines written since the last one. The
 * order matters throughout: preferences are written before the load, and the looper is idled
 * before the assert.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import app.listeners.*;
import b5.xy;
import c4.j_2;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;
import java.util.*;
import mediation.AdapterInfo;
import mediation.InitializationCompleteListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's ad paths through the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Robolectric's application, used both as the preferences owner and as the context passed to
     * loads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The slots and the queued error are static, so without this reset an ad or an error left by
     * one test would leak into the next.
     */
    @Before
    public void clearSlots() {
        InterstitialAdManager.interstitialAd = null;
        NativeAdManager.nativeAd = null;
        NativeAdManager.bannerNativeAd = null;
        j_2.nextLoadError = null;
    }

    /**
     * Takes alternating key and value strings; for example prefs("a", "on", "b", "x") stores a=on
     * and b=x. An odd count throws at the missing value. commit() writes synchronously, so the
     * values are in place before the next load reads them.
     */
    private void prefs(String... keysAndValues) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        editor.commit();
    }

    /**
     * Runs every task currently due on the main looper, which is where the load and dismiss
     * callbacks are posted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages for one tag, then clears the whole log so the next call starts empty.
     */
    private static List<String> takeLogs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
        ShadowLog.clear();
        return lines;
    }

    /**
     * setup() runs the create, start and resume steps; after idling, each slot must hold an ad
     * whose unit id is the one stored in preferences.
     */
    @Test
    public void upgradeScreenLoadsTheSwitchedOnAdsForTheStoredUnits() {
        prefs("admobe_all_inter_app_ad", "on", "admobe_inter_app_id", "unit-i",
                "admobe_all_native_ad", "on", "admobe_native_id", "unit-n",
                "admobe_all_banner_native_ad", "on", "admobe_banner_native_id", "unit-b");
        Robolectric.buildActivity(UpgradeActivity.class).setup();
        idle();
        assertEquals("unit-i", InterstitialAdManager.interstitialAd.adUnitId);
        assertEquals("unit-n", ((xy) NativeAdManager.nativeAd).adUnitId);
        assertEquals("unit-b", ((xy) NativeAdManager.bannerNativeAd).adUnitId);
    }

    @Test
    public void interstitialSwitchOffRequestsNothingAndAFailedLoadClearsTheSlot() {
        // Phase one: with the switch on, a load fills the slot.
        prefs("admobe_all_inter_app_ad", "on");
        InterstitialAdManager.loadInterstitial(app);
        idle();
        k4.a_2 ad = InterstitialAdManager.interstitialAd;
        assertNotNull(ad);

        // Phase two: with the switch off, the earlier ad must stay and the queued error must
        // remain unconsumed, which the test takes as proof that no request ran.
        prefs("admobe_all_inter_app_ad", "off");
        j_2.nextLoadError = new j_2(3, "No fill", "sdk.domain");
        InterstitialAdManager.loadInterstitial(app);
        idle();
        assertSame(ad, InterstitialAdManager.interstitialAd);
        assertNotNull("no request may be sent", j_2.nextLoadError);

        // Phase three: switched on again, the request takes the queued error, the failure empties
        // the slot, and one line of domain, code and message is logged under ContentValues.
        prefs("admobe_all_inter_app_ad", "on");
        // Drops earlier log lines so that only this load's output is checked.
        ShadowLog.clear();
        InterstitialAdManager.loadInterstitial(app);
        idle();
        assertNull(InterstitialAdManager.interstitialAd);
        assertTrue(takeLogs("ContentValues").contains("domain: sdk.domain, code: 3, message: No fill"));
    }

    @Test
    public void dismissedInterstitialIsReplacedButAShowFailureOnlyClears() {
        // Showing must empty the slot at once; after idling, the dismiss path must have loaded a
        // different ad into it.
        prefs("admobe_all_inter_app_ad", "on");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        InterstitialAdManager.loadInterstitial(activity);
        idle();
        k4.a_2 shown = InterstitialAdManager.interstitialAd;
        FullScreenAdCallback callback = new FullScreenAdCallback(activity);
        shown.setFullScreenContentCallback(callback);
        shown.show(activity);
        assertNull(InterstitialAdManager.interstitialAd);
        idle();
        assertNotNull(InterstitialAdManager.interstitialAd);
        assertNotSame(shown, InterstitialAdManager.interstitialAd);

        // After this error call and an idle, the slot must end empty rather than be refilled.
        callback.b(new c4.a_2(0, "Ad not ready", "sdk.domain"));
        idle();
        assertNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void nativeAdClickBuildsANewLoaderThatDeliversAnotherAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        NativeAdManager.adConfig = new prefs.PrefsHolder(activity);
        NativeAdManager.NativeAdLoader.loadNativeAd(activity);
        NativeAdManager.NativeAdLoader.loadBannerNativeAd(activity);
        idle();
        // Loaders and ads are captured before the clicks; after them, all four must be new
        // objects.
        c4.c_2 loader = NativeAdManager.nativeAdLoader, bannerLoader = NativeAdManager.bannerNativeAdLoader;
        o4.b_2 ad = NativeAdManager.nativeAd, bannerAd = NativeAdManager.bannerNativeAd;
        ((xy) ad).reportClick();
        ((xy) bannerAd).reportClick();
        idle();
        assertNotSame(loader, NativeAdManager.nativeAdLoader);
        assertNotSame(ad, NativeAdManager.nativeAd);
        assertNotSame(bannerLoader, NativeAdManager.bannerNativeAdLoader);
        assertNotSame(bannerAd, NativeAdManager.bannerNativeAd);
    }

    /**
     * Each of the four logger singletons must log nothing for an empty adapter map and one line
     * per adapter, in map order; the LinkedHashMap keeps x.A before y.B.
     */
    @Test
    public void initLoggersLogOneLinePerAdapterAndNothingForNone() {
        AdapterInfo ready = new AdapterInfo() {
            public String getDescription() { return "READY"; }
            public int getLatency() { return 7; }
        };
        Map<String, AdapterInfo> two = new LinkedHashMap<>();
        two.put("x.A", ready);
        two.put("y.B", ready);
        for (InitializationCompleteListener logger : Arrays.asList(AdapterInfoLogger.INSTANCE,
                SplashAdapterInfoLogger.INSTANCE, AdapterLogListener.instance, NetworkAdapterLogger.instance)) {
            logger.onInitializationComplete(Collections::emptyMap);
            logger.onInitializationComplete(() -> two);
            assertEquals(Arrays.asList("Adapter name: x.A, Description: READY, Latency: 7",
                    "Adapter name: y.B, Description: READY, Latency: 7"), takeLogs("MyApp"));
        }
        // No assertion follows; the call only has to complete without throwing.
        new AdLoadFailureCallback().c(new j_2(3, "No fill", "sdk.domain"));
    }
}
