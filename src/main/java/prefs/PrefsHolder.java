package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import app.remote.PrefsStringHelper;

/**
 * The app's settings: the default SharedPreferences, read as sharedPreferences, preferences or
 * getPrefs() (one object under three names), plus the purchase flag and the app-wide ad switch.
 */
public class PrefsHolder {
    public Context context;
    public SharedPreferences sharedPreferences;
    public SharedPreferences preferences;

    public PrefsHolder(Context context) {
        init(context);
    }

    /** Binds this holder to the given context and its default preferences. */
    public void init(Context context) {
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences = sharedPreferences;
    }

    public SharedPreferences getPrefs() {
        return sharedPreferences;
    }

    /** True once a purchase was stored under "purchaseproduct" (x3.PrefsWriter). */
    public boolean isPremium() {
        return sharedPreferences.getBoolean("purchaseproduct", false);
    }

    public boolean isPurchased() {
        return isPremium();
    }

    /** The app-wide interstitial switch ("on"/"off"); "off" until remote config stored it. */
    public String adStatus() {
        return PrefsStringHelper.getStringPref(context, R.string.off, sharedPreferences,
                context.getString(R.string.admobe_all_inter_app_ad));
    }

    /** Kotlin reads this as the property adStatus. */
    public String getAdStatus() {
        return adStatus();
    }

    public String getAdMode() {
        return adStatus();
    }

    public String getAdFlag() {
        return adStatus();
    }

    public String getAdSetting() {
        return adStatus();
    }
}
