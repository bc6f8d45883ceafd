/*
 * Starts an interstitial load only when a config switch reads "on". The config and unit id are
 * stored in static fields. The slot interstitialAd is shared with InterstitialLoadCallback, which
 * fills it, and FullScreenAdCallback, which clears it.
 */
package ads;

import android.content.Context;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import k4.a_2;
import k4.b_2;

import prefs.PrefsHolder;

import app.remote.AdConfigUtils;
import app.remote.PrefsStringHelper;

public final class InterstitialAdManager {

  public static PrefsHolder adConfig;
  public static a_2 interstitialAd;
  public static String adUnitId;

  public static final void loadInterstitial(Context context) {
    // Each call builds a fresh PrefsHolder and replaces the static adConfig, so checkNotNull below
    // always receives a new object.
    adConfig = new PrefsHolder(context);
    String devAdUnitId = adConfig.context.getString(R.string.admobe_inter_app_id);
    adUnitId = PrefsStringHelper.getStringPref(adConfig.context, R.string.off, adConfig.preferences, devAdUnitId);
    c4.d_2.a_2 builder = new c4.d_2.a_2();
    c4.d_2 newBuilder = new c4.d_2(builder);

    checks.NullChecks.checkNotNull(adConfig);
    boolean allAdAppMode =
        AdConfigUtils.prefEquals(
            adConfig.context,
            R.string.off,
            adConfig.preferences,
            adConfig.context.getString(R.string.admobe_all_inter_app_ad),
            "on");

    // When prefEquals returns false, no request is made and interstitialAd keeps whatever value it
    // had before.
    if (allAdAppMode) {
      b_2 adLoadCallback = new InterstitialLoadCallback();
      String adUnitId = InterstitialAdManager.adUnitId;
      checks.NullChecks.checkNotNull(adUnitId);
      a_2.b(context, adUnitId, newBuilder, adLoadCallback);
    }
  }

}
