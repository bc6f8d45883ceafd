// Stand-in for Remote Config's settings task: stores the settings in the metadata preferences.
package config;

import java.util.concurrent.Callable;

public class SettingsApplier implements Callable<Object> {
    private final RemoteConfig remoteConfig;
    private final RemoteConfigSettings settings;

    public SettingsApplier(RemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.fetchHandler.g.metadataPreferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
