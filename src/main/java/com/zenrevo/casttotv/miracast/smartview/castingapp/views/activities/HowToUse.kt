/*
 * Shows a how-to screen whose close icon is handled by ActivityClickListener, fills the
 * fl_adplaceholder frame with the shared native ad each time the screen resumes, and may show the
 * shared interstitial when the user goes back. Both ad paths first ask AdConfigUtils.isAdEnabled
 * with a switch name read from string resources. Both read preferences and context through the
 * PrefsHolder built in onCreate, so onCreate must have run before onResume or onBackPressed. The
 * ads themselves are not loaded here; they come from static fields of NativeAdManager and
 * InterstitialAdManager that other screens share.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import b5.xy
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenrevo.casttotv.miracast.smartview.castingapp.R
import ads.FullScreenAdCallback
import ads.InterstitialAdManager
import ads.NativeAdManager
import app.listeners.ActivityClickListener
import app.remote.AdConfigUtils
import ui.compat.BaseActivity
import prefs.PrefsHolder

class HowToUse : BaseActivity() {
    var adPlaceholder: FrameLayout? = null
    /**
     * Built in onCreate; the !! reads in onResume and onBackPressed throw if they run before it.
     */
    var adManager: PrefsHolder? = null

    var interstitialAdHolder: InterstitialAdManager? = null

    override fun onBackPressed() {

        val preferences = adManager!!.sharedPreferences
        val adSwitch = adManager!!.context.getString(R.string.admobe_howtouse_back_inter_ad)
        // The ad is shown only when this check returns true, and then only for a non-premium user
        // with the holder set.
        val showInterstitialAd = AdConfigUtils.isAdEnabled(
            adManager!!.context,
            R.string.off,
            preferences,
            adSwitch,
            "on"
        )
        if (showInterstitialAd) {
            if (!adManager!!.isPremium() && this.interstitialAdHolder != null) {
                // The shared InterstitialAdManager.interstitialAd is what gets shown; the per-activity
                // holder is only checked for being set.
                if (InterstitialAdManager.interstitialAd != null) {
                    InterstitialAdManager.interstitialAd?.setFullScreenContentCallback(FullScreenAdCallback(this@HowToUse))
                    InterstitialAdManager.interstitialAd?.show(this@HowToUse)
                }
            }

        }
        // Back navigation goes ahead in every case, right after show() is called, without waiting
        // for the ad to close.
        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_how_to_use)

        adManager = PrefsHolder(this)
        interstitialAdHolder = InterstitialAdManager()
        adPlaceholder = findViewById(com.zenrevo.casttotv.miracast.smartview.castingapp.R.id.fl_adplaceholder)

        findViewById<ImageView>(R.id.crossbtn).setOnClickListener(
            ActivityClickListener(
                this@HowToUse
            )
        )
    }

    override fun onResume() {
        super.onResume()
        val preferences = adManager!!.sharedPreferences
        val adSwitch = adManager!!.context.getString(R.string.admobe_native_howtouse_ad)
        val showAd = AdConfigUtils.isAdEnabled(
            adManager!!.context,
            R.string.off,
            preferences,
            adSwitch,
            "on"
        )

        if (showAd) {
            val adContainer = findViewById<FrameLayout>(R.id.fl_adplaceholder)

            // With no native ad in NativeAdManager.nativeAd the placeholder is left as it is.
            NativeAdManager.nativeAd?.let {
                var layout: FrameLayout?

                layout = adContainer

                val inflater: LayoutInflater = layoutInflater

                // Inflated without a parent because it is added to the container below; the
                // layout's root must be a NativeAdView or the cast throws.
                val adView = inflater.inflate(R.layout.native_ad_activity, null) as NativeAdView

                adView.mediaView = adView.findViewById(R.id.mediaImageView)
                adView.headlineView = adView.findViewById(R.id.tvdetail)
                adView.callToActionView = adView.findViewById<Button>(R.id.nativeadbutton)
                adView.iconView = adView.findViewById(R.id.appicon)
                adView.bodyView = adView.findViewById(R.id.provider)

                (adView.headlineView as TextView).text = it.headline
                adView.mediaView.setMediaContent(it.mediaContent)
                // A missing body or call to action is hidden with INVISIBLE, which keeps its space
                // in the layout, while a missing icon below uses GONE.
                if (it.body == null) {
                    adView.bodyView.visibility = View.INVISIBLE
                } else {
                    adView.bodyView.visibility = View.VISIBLE;
                    (adView.bodyView as TextView).text = it.body
                }

                if (it.callToAction == null) {
                    adView.callToActionView.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = it.callToAction
                }

                // the ad's icon image, read from the SDK's native ad implementation
                val icon = (it as xy).c

                if (icon == null) {
                    adView.iconView.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(
                        icon.b
                    )
                    adView.iconView.visibility = View.VISIBLE
                }

                adView.setNativeAd(it)

                // Clearing the container first means each resume replaces the previous ad view
                // instead of adding another.
                layout?.removeAllViews()
                layout?.addView(adView)


            }
        }
    }

    companion object {

        val defaultValue = 0
    }
}
