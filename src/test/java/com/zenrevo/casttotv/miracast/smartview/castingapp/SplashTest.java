/*
 * Robolectric tests of the splash screen, opened with the launcher intent. They cover the privacy
 * consent checkbox and how it gates the continue button, the privacy link, and remote config
 * handling. After launch each "admobe_" value is copied into the default preferences, and the
 * interstitial and native ads are loaded only when their switches are on. idle advances the main
 * looper by virtual seconds so delayed splash work runs without real waiting.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.SplashActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;
import config.RemoteConfig;
import configdata.ConfigContainer;
import java.time.Duration;
import java.util.Date;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Splash consent and remote config, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * idle(0) runs only tasks already due; larger values also run tasks scheduled within that many
     * seconds.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static SplashActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        idle(0);
        return a;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static int background(View v) {
        // Returns the resource id the background drawable was inflated from, which tells the
        // enabled selector from the disabled one.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void consentJob() {
        SplashActivity a = launch();
        View button = a.findViewById(R.id.screenmirrorbtn), spinner = a.findViewById(R.id.progressbar);
        CheckBox box = a.findViewById(R.id.checkbox);
        // On a first launch the box starts unchecked and the spinner shows.
        assertFalse(box.isChecked());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Checking the box hides the spinner and switches the button to the enabled selector.
        box.performClick();
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        assertEquals(R.drawable.btnselector, background(button));
        button.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), next.getComponent().getClassName());
        // Accepting is stored under "privacyPolicyStatus"; the second launch reads it back,
        // showing the box already checked and the button enabled.
        assertTrue(prefs().getBoolean("privacyPolicyStatus", false));

        SplashActivity again = launch();
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
        assertEquals(R.drawable.btnselector, background(again.findViewById(R.id.screenmirrorbtn)));
        again.findViewById(R.id.tvprivacyLink).performClick();
        Intent page = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://privacy-policy.example/home", page.getDataString());
    }

    @Test
    public void uncheckedBoxBlocksTheButtonWithOneToast() {
        SplashActivity a = launch();
        View button = a.findViewById(R.id.screenmirrorbtn), spinner = a.findViewById(R.id.progressbar);
        // The button stays invisible until five virtual seconds have passed; then it shows and the
        // spinner hides.
        assertEquals(View.INVISIBLE, button.getVisibility());
        idle(5);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.INVISIBLE, spinner.getVisibility());

        CheckBox box = a.findViewById(R.id.checkbox);
        box.performClick();
        // Two clicks check and then uncheck the box, leaving the disabled selector.
        box.performClick();
        assertEquals(R.drawable.disablebtnselector, background(button));
        button.performClick();
        Toast first = ShadowToast.getLatestToast();
        assertEquals("Check Privacy Policy", ShadowToast.getTextOfLatestToast());
        button.performClick();
        // A second blocked click cancels the earlier toast and shows a new one, so only one toast
        // is visible at a time.
        assertTrue(shadowOf(first).isCancelled());
        assertNotSame(first, ShadowToast.getLatestToast());
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        assertNull(shadowOf(a).getNextStartedActivity());
        // A blocked click neither starts a screen nor writes the consent flag.
        assertFalse(prefs().contains("privacyPolicyStatus"));
    }

    @Test
    public void remoteConfigJob() {
        SplashActivity a = launch();
        assertEquals("ca-app-pub-0000000000000000/0000000002", a.remoteConfig.getString("admobe_native_id"));
        int stored = 0;
        for (String key : prefs().getAll().keySet()) {
            if (key.startsWith("admobe_")) {
                // Every preference key starting with "admobe_" holds exactly the remote config
                // value under the same key.
                assertEquals(key, a.remoteConfig.getString(key), prefs().getString(key, null));
                stored++;
            }
        }
        // Eighteen such keys are copied.
        assertEquals(18, stored);
        assertEquals("off", prefs().getString(a.getString(R.string.admobe_all_inter_app_ad), null));
        // With the global interstitial switch "off" by default, neither the interstitial nor the
        // native ad view is created.
        assertNull(a.interstitialAd);
        assertNull(a.nativeAdView);
    }

    @Test
    public void fetchedSwitchesOnLoadTheSplashAds() throws Exception {
        com.google.firebase.a_2.e(RuntimeEnvironment.getApplication());
        JSONObject fetched = new JSONObject().put("admobe_all_inter_app_ad", "on").put("admobe_all_native_ad", "on");
        // A fetched container with both switches "on" is put in place before launch, so the splash
        // sees those values.
        RemoteConfig.getInstance().fetchHandler.e.put(new ConfigContainer(fetched, new Date(), null, null));
        SplashActivity a = launch();
        assertEquals("on", prefs().getString("admobe_all_native_ad", null));
        // A key not in the fetched values keeps its default "off".
        assertEquals("off", prefs().getString("admobe_all_banner_native_ad", null));
        assertNotNull(a.interstitialAd);
        ViewGroup slot = a.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, slot.getChildCount());
        // The native ad view becomes the slot's only child.
        assertSame(a.nativeAdView, slot.getChildAt(0));
        assertEquals("Stand-in ad", ((android.widget.TextView) a.nativeAdView.getHeadlineView()).getText().toString());
    }
}
