package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStringHelper {

    /** The string stored under key, or the string resource defaultResId when none is stored. */
    public static String getStringPref(Context context, int defaultResId, SharedPreferences prefs, String key) {
        return prefs.getString(key, context.getString(defaultResId));
    }
}
