/*
 * Handles interstitial load results. a() clears InterstitialAdManager.interstitialAd and logs the
 * error's domain, code and message. b() casts the result to a_2, stores it in that slot and logs
 * the adapter class name read from its response info.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;

import b5.wm;

import c4.j_2;
import c4.o_2;

import k4.a_2;
import k4.b_2;

public final class InterstitialLoadCallback extends b_2 {

    @Override
    public void a(j_2 adError) {
        Log.d("ContentValues", adError.b);
        InterstitialAdManager.interstitialAd = null;
        // Example: domain X, code 3 and message M give "domain: X, code: 3, message: M".
        String error =
                new StringBuilder("domain: ").append(adError.c).append(", code: ").append(adError.a)
                        .append(", message: ").append(adError.b).toString();
        Log.d("ContentValues", error);
    }

    @Override
    public void b(Object loadedAd) {
        a_2 interstitialAd = (a_2) loadedAd;
        Log.d("ContentValues", "Ad was loaded.");
        InterstitialAdManager.interstitialAd = interstitialAd;
        o_2 responseInfo = interstitialAd.a();
        String adapterClassName;
        try {
            wm adapterInfo = responseInfo.a;
            if (adapterInfo != null) {
                adapterClassName = adapterInfo.b();
            } else {
                adapterClassName = null;
            }
        } catch (RemoteException e) {
            o.e_2.o("Could not forward getMediationAdapterClassName to ResponseInfo.", e);
            adapterClassName = null;
        }
        Log.d("ContentValues", checks.NullChecks.stringPlus("Banner adapter class name:", adapterClassName));
    }
}
