/*
 * Runs a flashlight screen with a native ad slot and a back-press interstitial. onCreate resets
 * the "checked" preference, warns when the device has no camera flash, picks the first camera ID
 * and wires the header icons and the torch button to listeners given this activity. The torch
 * state lives in the @JvmField fields isTorchOn, cameraId and cameraManager, exposed as plain
 * fields to code outside this class. onBackPressed turns the torch off through that cameraManager
 * and cameraId. onResume fills the ad slot from NativeAdManager's shared ad when the remote check
 * passes, and playSwitchSound plays a click chosen by isTorchOn.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ads.FullScreenAdCallback
import ads.InterstitialAdManager
import ads.NativeAdManager
import androidx.core.content.ContextCompat
import app.listeners.MultiClickListener
import app.listeners.NetworkAdapterLogger
import app.listeners.ReleasePlayerListener
import app.listeners.TorchExitListener
import app.listeners.TorchLightClickListener
import app.remote.AdConfigUtils
import loader.NativeAdLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenrevo.casttotv.miracast.smartview.castingapp.R
import prefs.PrefsHolder
import ui.compat.BaseActivity

class torch_light : BaseActivity() {
    @JvmField var appPrefs: PrefsHolder? = null
    /**
     * Starts false on each new activity instance; within this class it is only read, in
     * playSwitchSound.
     */
    @JvmField var isTorchOn = false
    /**
     * Stays null when the lookup in onCreate throws, for example on a device that reports no
     * cameras.
     */
    @JvmField var cameraId: String? = null
    @JvmField var cameraManager: CameraManager? = null
    var adManager: InterstitialAdManager? = null

    /**
     * Holds the most recent player from playSwitchSound; each call replaces it with a new one.
     */
    var switchSound: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_torch_light)
        appPrefs = PrefsHolder(this)
        adManager = InterstitialAdManager()
        // The "checked" flag is reset to false each time the screen is created. apply updates the
        // in-memory preferences at once and writes them to disk in the background.
        val editor = appPrefs!!.getPrefs().edit()
        editor.putBoolean("checked", false)
        editor.apply()
        (findViewById<View>(R.id.drawer) as ImageView).setImageResource(R.drawable.ic_left_chevron)
        (findViewById<View>(R.id.drawer) as ImageView).setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        (findViewById<View>(R.id.text) as TextView).setText(R.string.torch)
        (findViewById<View>(R.id.text) as TextView).setTextColor(Color.WHITE)
        // Starts a native ad load. onResume reads only NativeAdManager.nativeAd, so whether an ad
        // is held by the first resume decides whether the slot changes then.
        NativeAdLoader.load(this, NetworkAdapterLogger.instance);
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager?
        val isFlashAvailable =
            applicationContext.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        // Without a flash the dialog is shown but onCreate carries on, so the camera lookup and
        // listeners below still run; pressing OK runs TorchExitListener.
        if (!isFlashAvailable) {
            val alert = AlertDialog.Builder(
                this
            ).create()
            alert.setTitle("Oops!")
            alert.setMessage("Flash not available in this device...")
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", TorchExitListener(this))
            alert.show()
        }
        // cameraIdList[0] takes the first ID the system lists. An empty list throws
        // ArrayIndexOutOfBoundsException and a camera service failure throws
        // CameraAccessException. Both are caught here and leave cameraId null.
        try {
            cameraId = cameraManager!!.cameraIdList[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (findViewById<View>(R.id.drawer) as ImageView).setOnClickListener(
            TorchLightClickListener(
                this,
                1
            )
        )
        (findViewById<View>(R.id.diamond) as ImageView).setOnClickListener(
            TorchLightClickListener(
                this,
                0
            )
        )
        (findViewById<View>(R.id.torchclickbtn) as ImageView).setOnClickListener(
            MultiClickListener(this)
        )
    }

    public override fun onResume() {
        super.onResume()
        // Same check and binding as the share screen's ad slot, under the torch key
        // R.string.admobe_native_torch_ad.
        if (AdConfigUtils.isEnabled(this@torch_light, R.string.off, appPrefs!!.getPrefs(),this.getString(
                R.string.admobe_native_torch_ad),"on")) {
            val fl_adplaceholder = findViewById<View>(R.id.fl_adplaceholder) as FrameLayout
            if (NativeAdManager.nativeAd != null) {
                val adView = layoutInflater.inflate(
                    R.layout.native_ad_activity,
                    null
                ) as NativeAdView
                val nativeAd = NativeAdManager.nativeAd!!
                // Bind the native ad's assets to the inflated layout
                adView.mediaView = adView.findViewById<MediaView>(R.id.mediaImageView)
                adView.headlineView = adView.findViewById(R.id.tvdetail)
                adView.callToActionView = adView.findViewById(R.id.nativeadbutton)
                adView.iconView = adView.findViewById(R.id.appicon)
                adView.bodyView = adView.findViewById(R.id.provider)
                (adView.headlineView as TextView).text = nativeAd.headline
                // No scale type is set on the media view here, so it keeps whatever scaling its
                // layout gives it.
                adView.mediaView.setMediaContent(nativeAd.mediaContent)
                // A null body hides its view with INVISIBLE, keeping the space; a null icon below
                // uses GONE, dropping it from layout.
                if (nativeAd.body == null) {
                    adView.bodyView.visibility = View.INVISIBLE
                } else {
                    adView.bodyView.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd.body
                }
                if (nativeAd.callToAction == null) {
                    adView.callToActionView.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = nativeAd.callToAction
                }
                if (nativeAd.icon == null) {
                    adView.iconView.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
                    adView.iconView.visibility = View.VISIBLE
                }
                adView.setNativeAd(nativeAd)
                // Clearing before adding keeps one ad view in the slot across repeated resumes,
                // since each resume inflates a new one.
                fl_adplaceholder.removeAllViews()
                fl_adplaceholder.addView(adView)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        // An interstitial is tried only when four conditions hold: the torch back key passes the
        // remote check, the user is not premium, adManager exists and a shared interstitial is
        // loaded.
        if (AdConfigUtils.isEnabled(this,R.string.off, appPrefs!!.getPrefs(),this.getString(
                R.string.admobe_torch_back_inter_ad),"on")){
            if (!appPrefs!!.isPremium() && adManager!=null) {
                val ad = InterstitialAdManager.interstitialAd
                if (ad != null) {
                    // The callback is attached before show so that it receives this showing's
                    // full-screen events.
                    ad.setFullScreenContentCallback(FullScreenAdCallback(this@torch_light))
                    InterstitialAdManager.interstitialAd?.show(this@torch_light)
                }
            }
        }
        // Back handling finishes first, then the torch is turned off. That fails without a camera
        // ID, a flash or a free camera; the failure is printed, as in onCreate.
        super.onBackPressed()
        try {
            cameraManager!!.setTorchMode(cameraId!!, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads isTorchOn at call time: true plays light_switch_off and false plays light_switch_on.
     * Each call creates a new player and overwrites switchSound.
     */
    public fun playSwitchSound() {
        switchSound = if (isTorchOn) {MediaPlayer.create(this, R.raw.light_switch_off)}else{ MediaPlayer.create(this, R.raw.light_switch_on)}
        // The shared completion listener is attached before start, so it is in place even for a
        // very short clip.
        switchSound!!.setOnCompletionListener(ReleasePlayerListener.instance)
        switchSound!!.start()
    }


}
