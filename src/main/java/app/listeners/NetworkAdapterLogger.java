package app.listeners;

import android.util.Log;

import java.util.Map;

import mediation.AdapterInfo;
import mediation.InitializationCompleteListener;
import mediation.InitializationResult;

/**
 * Logs the name, description and latency of each adapter
 */
public final class NetworkAdapterLogger implements InitializationCompleteListener {
    /**
     * Stateless shared instance passed wherever an InitializationCompleteListener is needed.
     */
    public static final NetworkAdapterLogger instance = new NetworkAdapterLogger();

    @Override
    public final void onInitializationComplete(InitializationResult initializationStatus) {
        Map<String, AdapterInfo> adapterStatuses = initializationStatus.getAdapterStatusMap();
        // An empty status map logs nothing.
        for (String str : adapterStatuses.keySet()) {
            AdapterInfo adapterInfo = adapterStatuses.get(str);
            Object[] objArr = new Object[3];
            objArr[0] = str;
            objArr[1] = adapterInfo.getDescription();
            objArr[2] = adapterInfo.getLatency();
            // %d needs an integral getLatency() value; any other type makes String.format throw.
            String format = String.format("Adapter name: %s, Description: %s, Latency: %d", objArr);
            Log.d("MyApp", format);
        }
    }
}
