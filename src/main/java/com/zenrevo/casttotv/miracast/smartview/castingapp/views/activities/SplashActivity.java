/*
 * Shows the splash screen with a privacy checkbox and a screen-mirroring button while it starts
 * the ad SDKs and remote configuration. onCreate initialises the preferences holder, schedules a
 * UiUpdateRunnable five seconds later, applies a one-second minimum fetch interval, loads in-app
 * defaults from an XML resource into the config cache and then starts a fetch whose completion
 * reaches RemoteTaskHandler. A stored "privacyPolicyStatus" flag restores the checked box and the
 * button background. onResume hides the progress bar once the mirror button is visible, and
 * onDestroy releases the native ad.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import adsetup.NativeAdLoader;

import adunits.AdUnit;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

import ui.compat.BaseActivity;

import fullscreen.FullScreenAd;

import app.listeners.ActivityClickListener;
import app.listeners.SplashAdapterInfoLogger;
import app.listeners.SplashClickListener;
import app.listeners.UiUpdateRunnable;

import prefs.PrefsHolder;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import tasks.TaskUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import x3.ProxyCallback;

import app.remote.RemoteTaskHandler;

import config.RemoteConfig;
import config.RemoteConfigSettings;
import config.SettingsApplier;

import continuations.FailureLogger;
import continuations.FetchContinuation;
import continuations.SuccessLogger;

import configdata.ConfigContainer;

import checks.NullChecks;

public final class SplashActivity extends BaseActivity {

    public String TAG = "MainActivity";
    /**
     * Created and initialised in onCreate before any other use; the privacy flag is later read
     * through its sharedPreferences.
     */
    public PrefsHolder preferences;

    public Toast toast;

    public AdUnit nativeAd;


    public FullScreenAd interstitialAd;
    public NativeAdView nativeAdView;
    /**
     * Obtained in onCreate; each setup stage below re-reads it into a local variable and
     * null-checks it before use.
     */
    public RemoteConfig remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sacreen_mirroring);
        AudienceNetworkAds.initialize(this);


        preferences = new PrefsHolder(this);
        PrefsHolder prefsManager = preferences;
        NullChecks.checkNotNull(prefsManager);
        prefsManager.init(this);




        // The runnable is posted on the main looper and runs 5000 ms after onCreate, whether or
        // not the config fetch below has completed by then.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new UiUpdateRunnable(this);
        handler.postDelayed(runnable, 5000);


        NativeAdLoader.initialize(this, SplashAdapterInfoLogger.INSTANCE);

        com.google.firebase.a_2.e(this);




        this.remoteConfig = RemoteConfig.getInstance();
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        // The builder's interval is 1 second; the resulting settings object is handed to
        // SettingsApplier on the config's own executor.
        builder.minimumFetchIntervalInSeconds = 1L;
        RemoteConfigSettings settings = new RemoteConfigSettings(builder, null);
        RemoteConfig remoteConfig = this.remoteConfig;
        NullChecks.checkNotNull(remoteConfig);
        TaskUtils.call(remoteConfig.executor, new SettingsApplier(remoteConfig, settings));
        remoteConfig = this.remoteConfig;
        NullChecks.checkNotNull(remoteConfig);
        // Defaults are read through the config's context rather than through this activity.
        Context context = remoteConfig.context;
        Map inAppDefaults = new HashMap();

        // Read the in-app defaults from the <entry> key/value pairs of the defaults XML
        try {
            Resources resources = context.getResources();
            // Without resources the map stays empty, and an empty defaults container is still
            // stored below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xmlParser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xmlParser.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // tag holds the name of the element whose text comes next, so TEXT events go to
                // key or value; for example <entry><key>a</key><value>b</value></entry> yields the
                // pair a=b.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xmlParser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xmlParser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is stored only when </entry> closes with both parts seen; key and
                        // value are then cleared so a half-filled entry cannot carry into the next
                        // one. A repeated key overwrites the earlier value in the HashMap.
                        if (xmlParser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                inAppDefaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }

                            key = null;
                            value = null;
                        }

                        // Cleared on every end tag, so text that follows </key> or </value> is not
                        // added to them.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xmlParser.getText();
                                break;
                            case "value":
                                value = xmlParser.getText();
                                break;
                            // Text under any element other than key or value is logged and
                            // ignored.
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // On a parse error the pairs collected before the failure stay in the map and are
            // still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            Date fetchTime = ConfigContainer.DEFAULT_FETCH_TIME;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            // The map becomes the configs JSON; together with the default fetch time and an empty
            // array and object it forms the container written to configCache, with SuccessLogger
            // as the success continuation.
            JSONObject configsJson = new JSONObject(inAppDefaults);
            ConfigContainer inAppDefaultsExpanded = new ConfigContainer(configsJson, fetchTime, emptyArray, emptyObject);
            remoteConfig.configCache.put(inAppDefaultsExpanded).onSuccessTask(SuccessLogger.INSTANCE);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            TaskUtils.forResult(null);
        }

        remoteConfig = this.remoteConfig;
        NullChecks.checkNotNull(remoteConfig);
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.fetchHandler;
        // Uses the stored "minimum_fetch_interval_in_seconds" value, falling back to the handler's
        // default constant when none has been saved.
        long minimumFetchInterval = fetchHandler.g.metadataPreferences.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i_3);
        // The fetch task is continued with FetchContinuation using that interval, then
        // FailureLogger, then ProxyCallback on the config executor; RemoteTaskHandler receives the
        // final completion whether it succeeded or failed.
        fetchHandler.e.get().continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, minimumFetchInterval)).onSuccessTask(FailureLogger.INSTANCE).onSuccessTask(remoteConfig.executor, new ProxyCallback(remoteConfig)).addOnCompleteListener(new RemoteTaskHandler(this));


        PrefsHolder prefsHolder = this.preferences;
        NullChecks.checkNotNull(prefsHolder);
        // Defaults to false, so on a first launch the box starts unchecked and the button keeps
        // its layout background.
        boolean privacyStatus = prefsHolder.sharedPreferences.getBoolean("privacyPolicyStatus", false);
        if (privacyStatus) {


            ((AppCompatButton) this.findViewById(R.id.screenmirrorbtn)).setBackground(this.getDrawable(R.drawable.btnselector));
            ((CheckBox) this.findViewById(R.id.checkbox)).setChecked(true);
        }

        ((CheckBox) this.findViewById(R.id.checkbox)).setOnClickListener(new SplashClickListener(this, 0));
        ((AppCompatButton)this.findViewById(R.id.screenmirrorbtn)).setOnClickListener(new ActivityClickListener(this));
        ((TextView)this.findViewById(R.id.tvprivacyLink)).setOnClickListener(new SplashClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once the button is visible the progress bar is hidden, so coming back to this screen
        // after the button has appeared does not show the spinner again.
        AppCompatButton screenMirrorButton = this.findViewById(R.id.screenmirrorbtn);
        if (screenMirrorButton.getVisibility() == View.VISIBLE) {
            ProgressBar progressBar = this.findViewById(R.id.progressbar);
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        // The ad is released before super.onDestroy. The field is null when no native ad was
        // loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.onDestroy();
    }





}
