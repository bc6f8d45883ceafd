/*
 * Single click listener for ZenreVoConnect's navigation buttons, with the mode given at
 * construction choosing the action. Modes 0, 1 and 5 open WifiScan and mode 3 opens
 * NetworkSpeedTest; each then, when the activity has an adManager and a preference reads "on",
 * passes a new FullScreenAdCallback to c() on the shared InterstitialAdManager.interstitialAd and
 * calls its e(activity). Modes 2 and 4 just open HowToUse or preUpgradeActivity, while modes 6, 7
 * and the default first call scheduleDelayedAction() and then open HowToUse, Share or the policy
 * web page.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.HowToUse;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Share;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.WifiScan;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

import java.util.Objects;

import ads.FullScreenAdCallback;
import ads.InterstitialAdManager;
import k4.a_2;
import prefs.PrefsHolder;

/**
 * Click listeners for ZenreVoConnect
 */
public final class ZenreVoMenuClickListener implements View.OnClickListener {
    public final ZenreVoConnect activity;
    /**
     * Modes 0 to 7 have their own cases; any other value opens the policy page.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ZenreVoConnect activity = this.activity;
                // The next screen starts first, so it opens whether or not an ad follows.
                activity.startActivity(new Intent(activity, WifiScan.class));
                // Show the interstitial ad when it is switched on
                if (activity.adManager != null) {
                    PrefsHolder prefsHolder = activity.adHelper;
                    // Objects.equals tolerates a null preference value, which simply skips the ad;
                    // only the exact string "on" passes.
                    if (Objects.equals(prefsHolder.getAdMode(), "on")) {
                        a_2 interstitialAd = InterstitialAdManager.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.c(new FullScreenAdCallback(activity));
                            // The static field is read again and null-checked after c(), so
                            // e(activity) is skipped if it has been cleared meanwhile.
                            a_2 interstitialAd2 = InterstitialAdManager.interstitialAd;
                            if (interstitialAd2 != null) {
                                interstitialAd2.e(activity);
                            }
                        }
                    }
                }
                return;
            case 1:
                // Same flow as mode 0, with the same getAdMode() switch, for a second button.
                ZenreVoConnect activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, WifiScan.class));
                if (activity2.adManager != null) {
                    PrefsHolder prefsHolder2 = activity2.adHelper;
                    if (Objects.equals(prefsHolder2.getAdMode(), "on")) {
                        a_2 interstitialAd3 = InterstitialAdManager.interstitialAd;
                        if (interstitialAd3 != null) {
                            interstitialAd3.c(new FullScreenAdCallback(activity2));
                            a_2 interstitialAd4 = InterstitialAdManager.interstitialAd;
                            if (interstitialAd4 != null) {
                                interstitialAd4.e(activity2);
                            }
                        }
                    }
                }
                return;
            case 2:
                // Mode 2 only navigates; no ad check follows.
                Activity hostActivity = this.activity;
                Intent intent = new Intent(hostActivity, HowToUse.class);
                hostActivity.startActivity(intent);
                return;
            case 3:
                ZenreVoConnect activity3 = this.activity;
                activity3.startActivity(new Intent(activity3, NetworkSpeedTest.class));
                if (activity3.adManager != null) {
                    PrefsHolder prefsHolder3 = activity3.adHelper;
                    // Mode 3 reads the SharedPreferences value directly under the
                    // admobe_wifi_inter_ad string key, falling back to the off string resource
                    // when unset; the ad runs only if the stored text equals "on".
                    String adMode = prefsHolder3.preferences.getString(prefsHolder3.context.getString(R.string.admobe_wifi_inter_ad),
                            prefsHolder3.context.getString(R.string.off));
                    if (Objects.equals(adMode, "on")) {
                        a_2 interstitialAd5 = InterstitialAdManager.interstitialAd;
                        if (interstitialAd5 != null) {
                            interstitialAd5.c(new FullScreenAdCallback(activity3));
                            a_2 interstitialAd6 = InterstitialAdManager.interstitialAd;
                            if (interstitialAd6 != null) {
                                interstitialAd6.e(activity3);
                            }
                        }
                    }
                }
                return;
            case 4:
                Activity hostActivity2 = this.activity;
                Intent intent3 = new Intent(hostActivity2, preUpgradeActivity.class);
                hostActivity2.startActivity(intent3);
                return;
            case 5:
                ZenreVoConnect activity4 = this.activity;
                activity4.startActivity(new Intent(activity4, WifiScan.class));
                if (activity4.adManager != null) {
                    PrefsHolder prefsHolder4 = activity4.adHelper;
                    // Mode 5 gates the ad on getAdFlag() instead of getAdMode(), so it can be
                    // switched independently of modes 0 and 1.
                    if (Objects.equals(prefsHolder4.getAdFlag(), "on")) {
                        a_2 interstitialAd7 = InterstitialAdManager.interstitialAd;
                        if (interstitialAd7 != null) {
                            interstitialAd7.c(new FullScreenAdCallback(activity4));
                            a_2 interstitialAd8 = InterstitialAdManager.interstitialAd;
                            if (interstitialAd8 != null) {
                                interstitialAd8.e(activity4);
                            }
                        }
                    }
                }
                return;
            case 6:
                ZenreVoConnect activity5 = this.activity;
                activity5.scheduleDelayedAction();
                activity5.startActivity(new Intent(activity5, HowToUse.class));
                return;
            case 7:
                ZenreVoConnect activity6 = this.activity;
                activity6.scheduleDelayedAction();
                activity6.startActivity(new Intent(activity6, Share.class));
                // Called right after startActivity, this overrides the transition:
                // slide_out_bottom is the entering animation and slide_in_bottom the exiting one.
                activity6.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
                return;
            default:
                ZenreVoConnect activity7 = this.activity;
                activity7.scheduleDelayedAction();
                Uri parse = Uri.parse("https://sites.example/view/app-policy/home");
                // An implicit VIEW intent lets the system pick an app that can open the web URL.
                activity7.startActivity(new Intent("android.intent.action.VIEW", parse));
        }
    }

    public ZenreVoMenuClickListener(ZenreVoConnect activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
