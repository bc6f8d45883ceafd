// Stand-in for the Google Mobile Ads SDK's interstitial ad (InterstitialAd), no network: a load
// hands a plain ad to the load callback; showing reports shown, impression and dismissed to the
// content callback. The code drives it in three vocabularies: c/e,
// setFullScreenContentCallback/show, and show(callback)/present.
package k4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b5.wm;
import c4.d_2;
import c4.i_2;
import c4.j_2;
import c4.o_2;

public class a_2 implements interstitial.FullScreenAd {
    private final o_2 responseInfo = new o_2(new wm(a_2.class.getName()));
    private i_2 contentCallback;
    /** The ad unit the ad was loaded for. */
    public String adUnitId;

    /** Loads an ad for the unit; the callback hears of it on the main thread. */
    public static void b(Context context, String adUnitId, d_2 request, b_2 callback) {
        j_2 error = j_2.nextLoadError;
        j_2.nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.a(error);
            } else {
                a_2 ad = new a_2();
                ad.adUnitId = adUnitId;
                callback.b(ad);
            }
        });
    }

    /** Response info. */
    public o_2 a() {
        return responseInfo;
    }

    /** Sets the content callback. */
    public void c(i_2 callback) {
        contentCallback = callback;
    }

    public void setFullScreenContentCallback(i_2 callback) {
        c(callback);
    }

    public void show(i_2 callback) {
        c(callback);
    }

    /** Shows the ad; the stand-in shows nothing and reports it shown, then dismissed. */
    public void e(Activity activity) {
        i_2 callback = contentCallback;
        if (callback != null) {
            callback.d();
            callback.c();
            callback.a();
        }
    }

    @Override
    public void show(Activity activity) {
        e(activity);
    }

    public void present(Activity activity) {
        e(activity);
    }
}
