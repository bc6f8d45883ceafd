/*
 * Writes one debug log line per mediation adapter once initialization finishes. It walks the
 * adapter status map by key and formats each adapter's name, description and latency under the
 * "MyApp" tag. The listener holds no state, so the single static instance can be shared.
 */
package app.listeners;

import android.util.Log;

import mediation.AdapterInfo;
import mediation.InitializationCompleteListener;
import mediation.InitializationResult;
import checks.NullChecks;

import java.util.Map;

public final class AdapterLogListener implements InitializationCompleteListener {
    public static final AdapterLogListener instance = new AdapterLogListener();

    @Override
    public final void onInitializationComplete(InitializationResult initializationStatus) {
        Map<String, AdapterInfo> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        for (String next : adapterStatusMap.keySet()) {
            AdapterInfo adapterInfo = adapterStatusMap.get(next);
            Object[] objArr = new Object[3];
            objArr[0] = next;
            NullChecks.checkNotNull(adapterInfo);
            objArr[1] = adapterInfo.getDescription();
            objArr[2] = adapterInfo.getLatency();
            // A logged line reads like "Adapter name: A, Description: Ready, Latency: 12".
            String format = String.format("Adapter name: %s, Description: %s, Latency: %d", objArr);
            Log.d("MyApp", format);
        }
    }
}
