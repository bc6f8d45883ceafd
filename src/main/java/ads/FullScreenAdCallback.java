/*
 * Logs each full-screen ad event it receives from the i_2 base. a() and b() also empty the shared
 * InterstitialAdManager.interstitialAd slot, and a() then asks for the next interstitial.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import c4.i_2;

import c4.a_2;

public final class FullScreenAdCallback extends i_2 {
    public final Activity activity;

    public FullScreenAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.d("ContentValues", "Ad was dismissed.");
        InterstitialAdManager.interstitialAd = null;
        // Reloads with the activity stored at construction, so a new ad is requested as soon as
        // the old one is dropped.
        InterstitialAdManager.loadInterstitial(activity);
    }

    @Override
    public void b(a_2 adError) {
        Log.d("ContentValues", "Ad failed to show.");
        InterstitialAdManager.interstitialAd = null;
    }

    @Override
    public void c() {
        Log.d("ContentValues", "Ad Impresstion content.");
    }

    @Override
    public void d() {
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }
}
