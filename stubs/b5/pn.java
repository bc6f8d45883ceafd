// Stand-in for the Google Mobile Ads SDK's built native loader, no network: a load hands a new
// native ad to the loaded-ad listener and then reports loaded to the ad listener, on the main
// thread; if c4.j_2.nextLoadError is set, that error is reported instead.
package b5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c4.j_2;

public class pn {
    private final qn state;

    public pn(qn state) {
        this.state = state;
    }

    public void c0(hn request) throws RemoteException {
        j_2 error = j_2.nextLoadError;
        j_2.nextLoadError = null;
        yy loadedListener = state.loadedListener;
        ak adListener = state.adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                if (adListener != null) {
                    adListener.a.c(error);
                }
                return;
            }
            if (loadedListener != null) {
                xy ad = new xy(adListener);
                ad.adUnitId = state.adUnitId;
                loadedListener.a.d(ad);
            }
            if (adListener != null) {
                adListener.a.f();
            }
        });
    }
}
