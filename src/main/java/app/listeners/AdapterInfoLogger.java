/*
 * Runs when ad mediation initialization completes and writes one debug line per adapter, under tag
 * MyApp, with its name, description and latency. For example, an adapter named A with latency 12
 * logs "Adapter name: A, Description: …, Latency: 12". The stateless INSTANCE can be shared by
 * every caller.
 */
package app.listeners;

import android.util.Log;

import java.util.Map;

import checks.NullChecks;
import mediation.AdapterInfo;
import mediation.InitializationCompleteListener;
import mediation.InitializationResult;

public final class AdapterInfoLogger implements InitializationCompleteListener {
    public static final AdapterInfoLogger INSTANCE = new AdapterInfoLogger();

    @Override
    public void onInitializationComplete(InitializationResult status) {
        Map<String, AdapterInfo> adapterStatusMap = status.getAdapterStatusMap();
        for (String adapterName : adapterStatusMap.keySet()) {
            AdapterInfo adapterInfo = adapterStatusMap.get(adapterName);
            Object[] args = new Object[3];
            args[0] = adapterName;
            NullChecks.checkNotNull(adapterInfo);
            args[1] = adapterInfo.getDescription();
            args[2] = Integer.valueOf(adapterInfo.getLatency());
            String message = String.format("Adapter name: %s, Description: %s, Latency: %d", args);
            Log.d("MyApp", message);
        }
    }
}
