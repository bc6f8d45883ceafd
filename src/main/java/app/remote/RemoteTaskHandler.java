/*
 * One handler serves three screens, and which callback makes sense depends on the constructor
 * used. onComplete always casts to SplashActivity: it copies the remote config's admobe_ values
 * into preferences and then reads them back to decide which ads to load. onSkuDetailsResponse
 * picks the paywall by instanceof.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;
import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.SplashActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

import java.util.List;

import app.galdarel.PurchaseCallback;
import app.galdarel.PurchaseResult;
import app.listeners.InterstitialLoadCallback;
import b5.gn;
import b5.hn;
import b5.ik;
import b5.nw;
import b5.ol;
import b5.uk;
import b5.yk;
import b5.yy;
import config.RemoteConfig;
import k5.TransportResult;
import prefs.PrefsHolder;
import x3.ProxyCallback;

/**
 * On the splash screen, hears the end of the remote-config fetch chain: stores every admobe_*
 * value of the active config in the preferences, then loads the splash ads whose switches are on.
 * On the two paywalls, hears the product query and keeps the first product in skuDetails.
 */
public final class RemoteTaskHandler implements TransportResult.OnComplete, PurchaseCallback.SkuDetailsListener {
    /**
     * Holds one of the three screens; each callback casts it to the type it needs.
     */
    public final Object activity;

    public RemoteTaskHandler(SplashActivity activity) {
        this.activity = activity;
    }

    public RemoteTaskHandler(UpgradeActivity activity) {
        this.activity = activity;
    }

    public RemoteTaskHandler(preUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TransportResult task) {
        // Throws ClassCastException if this handler was made for a paywall.
        SplashActivity splash = (SplashActivity) activity;
        RemoteConfig config = splash.remoteConfig;
        PrefsHolder prefs = splash.preferences;
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        // Every key that starts with admobe_ is stored as a string; apply() updates the in-memory
        // values at once, so the reads below already see them.
        for (String key : config.getKeysByPrefix("admobe_")) {
            editor.putString(key, config.getString(key));
        }
        editor.apply();

        Context context = prefs.context;
        // The switch's key is itself a string resource, and the text of R.string.off is the
        // default; the ad loads only when the stored value equals "on" exactly, since the
        // comparison is case-sensitive.
        if (AdConfigUtils.prefEquals(context, R.string.off, prefs.sharedPreferences, context.getString(R.string.admobe_all_inter_app_ad), "on")) {
            // Read the same way, with the same R.string.off text as the fallback.
            String unitId = PrefsStringHelper.getStringPref(context, R.string.off, prefs.sharedPreferences, context.getString(R.string.admobe_inter_app_id));
            k4.a_2.b(splash, unitId, new c4.d_2(new c4.d_2.a_2()), new InterstitialLoadCallback(splash));
        }
        if (AdConfigUtils.prefEquals(context, R.string.off, prefs.sharedPreferences, context.getString(R.string.admobe_all_native_ad), "on")) {
            String unitId = PrefsStringHelper.getStringPref(context, R.string.off, prefs.sharedPreferences, context.getString(R.string.admobe_native_id));
            // Built with the native unit id; ProxyCallback(splash) is wrapped and set on the
            // builder before the loader is made from it.
            ol builder = (ol) new uk(yk.f.b, splash, unitId, new nw()).d(splash, false);
            try {
                builder.Z0(new yy(new ProxyCallback(splash)));
                c4.c_2 loader = new c4.c_2(splash, builder.b(), ik.a);
                loader.c.c0(loader.a.a(loader.b, new hn(new gn())));
            } catch (RemoteException e) {
                o.e_2.o("Failed to load ad.", e);
            }
        }
    }

    @Override
    public void onSkuDetailsResponse(PurchaseResult result, List<SkuDetails> details) {
        // A null or empty list stores null, which clears any product kept earlier.
        SkuDetails first = details == null || details.isEmpty() ? null : details.get(0);
        // A handler not made for UpgradeActivity is treated as preUpgradeActivity.
        if (activity instanceof UpgradeActivity) {
            ((UpgradeActivity) activity).skuDetails = first;
        } else {
            ((preUpgradeActivity) activity).skuDetails = first;
        }
    }
}
