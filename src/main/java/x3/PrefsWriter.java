/*
 * Writes one boolean to the given preferences and applies the edit asynchronously.
 */
package x3;

import android.content.SharedPreferences;

public final class PrefsWriter {

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
