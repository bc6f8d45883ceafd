package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad-switch checks: does the preference under key (default: the string defaultResId) equal
 * expected? The three names are one check.
 */
public final class AdConfigUtils {

    public static boolean prefEquals(Context context, int defaultResId, SharedPreferences prefs, String key, String expected) {
        return expected.equals(PrefsStringHelper.getStringPref(context, defaultResId, prefs, key));
    }

    public static boolean isAdEnabled(Context context, int defaultResId, SharedPreferences prefs, String key, String expected) {
        return prefEquals(context, defaultResId, prefs, key, expected);
    }

    public static boolean isEnabled(Context context, int defaultResId, SharedPreferences prefs, String key, String expected) {
        return prefEquals(context, defaultResId, prefs, key, expected);
    }
}
