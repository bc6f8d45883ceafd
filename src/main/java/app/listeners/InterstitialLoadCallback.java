package app.listeners;

import android.util.Log;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.SplashActivity;

import ads.AdLoadFailure;
import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadCallback;

/**
 * Keeps SplashActivity.interstitialAd matched to the outcome of the latest interstitial load.
 */
public final class InterstitialLoadCallback extends FullScreenAdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onAdFailedToLoad(AdLoadFailure loadAdError) {
        Log.d(this.activity.TAG, loadAdError.message);
        // Clearing interstitialAd makes the splash click skip the ad and log instead.
        this.activity.interstitialAd=null;
    }


    @Override
    public void onAdLoaded(Object loadedAd) {
        FullScreenAd ad = (FullScreenAd) loadedAd;
        Log.d(this.activity.TAG, "Ad was loaded.");
        // A newly loaded ad replaces any earlier one.
        this.activity.interstitialAd=ad;
    }
}
