// Stand-in for Firebase Remote Config (no server): in-app defaults in configCache, fetched values in
// fetchHandler.e (a fetch finds no server, so nothing new), and activation making defaults overlaid
// by fetched values the active ones. The config work runs on the main thread.
package config;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import configdata.ConfigContainer;
import k5.TransportResult;
import tasks.TaskUtils;

public class RemoteConfig {
    private static RemoteConfig instance;

    public final Context context;
    public final Executor executor = TransportResult.MAIN;
    /** The in-app defaults. */
    public final ConfigCache configCache = new ConfigCache(executor);
    public final com.google.firebase.remoteconfig.internal.a_2 fetchHandler;
    private volatile Map<String, String> active = new HashMap<>();

    RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new com.google.firebase.remoteconfig.internal.a_2(executor, new ConfigCache(executor),
                new ConfigMetadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)));
    }

    /** The instance for the app that com.google.firebase.a_2.e(Context) initialised. */
    public static synchronized RemoteConfig getInstance() {
        Context app = com.google.firebase.a_2.context;
        if (instance == null || instance.context != app) {
            instance = new RemoteConfig(app);
        }
        return instance;
    }

    /** Activates: the in-app defaults, overlaid by the fetched values; true when the values changed. */
    public TransportResult fetchResult() {
        Map<String, String> values = new HashMap<>();
        putAll(configCache.container, values);
        putAll(fetchHandler.e.container, values);
        boolean changed = !values.equals(active);
        active = values;
        return TaskUtils.forResult(changed);
    }

    /** The active value of key, else its in-app default, else "". */
    public String getString(String key) {
        String value = active.get(key);
        if (value == null && configCache.container != null) {
            value = configCache.container.configs.optString(key, null);
        }
        return value != null ? value : "";
    }

    /** The keys starting with prefix among the active values and the in-app defaults. */
    public Set<String> getKeysByPrefix(String prefix) {
        Map<String, String> values = new HashMap<>(active);
        putAll(configCache.container, values);
        Set<String> keys = new TreeSet<>();
        for (String key : values.keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    private static void putAll(ConfigContainer container, Map<String, String> values) {
        if (container == null) {
            return;
        }
        for (Iterator<String> keys = container.configs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, container.configs.optString(key));
        }
    }
}
