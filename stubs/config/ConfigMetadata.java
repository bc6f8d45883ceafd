// Stand-in for Remote Config's metadata store: settings and fetch records in preferences.
package config;

import android.content.SharedPreferences;

public class ConfigMetadata {
    public final SharedPreferences metadataPreferences;

    public ConfigMetadata(SharedPreferences metadataPreferences) {
        this.metadataPreferences = metadataPreferences;
    }
}
