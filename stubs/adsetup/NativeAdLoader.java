// Stand-in for the Google Mobile Ads SDK's initialisation (MobileAds.initialize), no network: the
// listener hears, on the main thread, of the one adapter the stand-in has, itself, as ready.
// adloader.NativeAdLoader and loader.NativeAdLoader are other names of this class.
package adsetup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.Map;

import mediation.AdapterInfo;
import mediation.InitializationCompleteListener;

public class NativeAdLoader {

    public static void initialize(Context context, InitializationCompleteListener listener) {
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            int latency = (int) (SystemClock.elapsedRealtime() - start);
            AdapterInfo standIn = new AdapterInfo() {
                @Override
                public String getDescription() {
                    return AdapterInfo.InitStatus.READY.name();
                }

                @Override
                public int getLatency() {
                    return latency;
                }
            };
            Map<String, AdapterInfo> statusMap =
                    Collections.singletonMap(NativeAdLoader.class.getName(), standIn);
            listener.onInitializationComplete(() -> statusMap);
        });
    }

    /** The same initialisation, as the screens call it. */
    public static void load(Activity activity, InitializationCompleteListener listener) {
        initialize(activity, listener);
    }
}
