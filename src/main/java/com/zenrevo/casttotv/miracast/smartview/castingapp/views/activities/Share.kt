/*
 * Shows a share screen with a back chevron, a fixed title, a row of share icons and a slot for a
 * native ad. onCreate builds the screen and starts a native ad load. It gives each icon a click
 * listener built from this activity and an integer, taken from one of two listener classes.
 * onResume fills the slot from the ad held in NativeAdManager when the remote check allows it, and
 * onBackPressed may show the held interstitial before the normal back step.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.listeners.AdapterInfoLogger
import app.listeners.ShareClickListener
import app.listeners.ShareTargetClickListener
import app.remote.AdConfigUtils
import ads.FullScreenAdCallback
import ads.InterstitialAdManager
import ads.NativeAdManager
import loader.NativeAdLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenrevo.casttotv.miracast.smartview.castingapp.R
import prefs.PrefsHolder
import ui.compat.BaseActivity

class Share : BaseActivity() {

    /**
     * Created in onCreate; the back handler only checks that it is non-null, while the ad it shows
     * is read from InterstitialAdManager's shared interstitialAd.
     */
    var adManager: InterstitialAdManager? = null
    lateinit var adPlaceholder: FrameLayout
    var appPrefs: PrefsHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_share)

        // Must be set before onResume and onBackPressed run, since both dereference appPrefs with
        // !!.
        appPrefs = PrefsHolder(this)
        adManager = InterstitialAdManager()
        (findViewById<View>(R.id.drawer) as ImageView).setImageResource(R.drawable.ic_left_chevron)

        this.adPlaceholder = findViewById(R.id.fl_adplaceholder)
        (findViewById<View>(R.id.text) as TextView).setText(R.string.share_link_2)
        // Starts a native ad load. onResume only reads NativeAdManager.nativeAd, so if no ad
        // is held when it runs, the placeholder keeps its layout content.
        NativeAdLoader.load(this, AdapterInfoLogger.INSTANCE);
        (findViewById<View>(R.id.drawer) as ImageView).setOnClickListener(ShareClickListener(this, 1))
        (findViewById<View>(R.id.diamond) as ImageView).setOnClickListener(ShareTargetClickListener(this, 3))
        (findViewById<View>(R.id.whatsapp) as ImageView).setOnClickListener(ShareClickListener(this, 3))
        (findViewById<View>(R.id.imgGmaillink) as ImageView).setOnClickListener(ShareTargetClickListener(this, 4))
        (findViewById<View>(R.id.imgtwitterlink) as ImageView).setOnClickListener(ShareTargetClickListener(this, 0))
        (findViewById<View>(R.id.skype) as ImageView).setOnClickListener(ShareTargetClickListener(this, 2))
        (findViewById<View>(R.id.imgInstalink) as ImageView).setOnClickListener(ShareClickListener(this, 2))
        (findViewById<View>(R.id.sms) as ImageView).setOnClickListener(ShareTargetClickListener(this, 1))
        (findViewById<View>(R.id.imgSharelink) as ImageView).setOnClickListener(ShareClickListener(this, 0))
    }

    public override fun onResume() {
        super.onResume()
        // The check takes the activity, a default string resource, the preferences, the ad key
        // string and "on"; only when it returns true is the held native ad placed in the slot.
        if (AdConfigUtils.isEnabled(this@Share, R.string.off, appPrefs!!.getPrefs(),this.getString(
                R.string.admobe_native_share_ad),"on")) {
            val fl_adplaceholder = findViewById<View>(R.id.fl_adplaceholder) as FrameLayout
            // The ad comes from NativeAdManager's shared nativeAd field, the same one torch_light
            // reads; when it is null the slot is left as it is.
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
                adView.mediaView.setMediaContent(nativeAd.mediaContent)
                // FIT_XY stretches the media to fill the view in both directions without keeping
                // its aspect ratio.
                adView.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
                // A missing body uses INVISIBLE, which keeps its space in the layout, while a
                // missing icon below uses GONE, which removes the icon from layout.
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
                // The ad is attached to the view only after every asset view has been assigned and
                // filled.
                adView.setNativeAd(nativeAd)
                // Each resume inflates a fresh ad view, so the slot is cleared first; for example,
                // a second onResume replaces the first ad view instead of adding a second one
                // beside it.
                fl_adplaceholder.removeAllViews()
                fl_adplaceholder.addView(adView)
            }

        }
    }

    override fun onBackPressed() {
        // An interstitial is tried only when four conditions hold: the remote check for the back
        // key passes, the user is not premium, adManager exists and a shared interstitial is
        // loaded. Otherwise back proceeds with no ad.
        if (AdConfigUtils.isEnabled(this,R.string.off, appPrefs!!.getPrefs(),this.getString(
                R.string.admobe_share_back_inter_ad),"on")){
            if (!appPrefs!!.isPremium() && adManager!=null) {
                val ad = InterstitialAdManager.interstitialAd
                if (ad != null) {
                    // The callback is attached before show so that it receives the full-screen
                    // events of this showing.
                    ad.setFullScreenContentCallback(FullScreenAdCallback(this@Share))
                    InterstitialAdManager.interstitialAd?.show(this@Share)
                }
            }
        }
        // Runs in every branch, right after any show request, so back navigation does not wait for
        // the ad to close.
        super.onBackPressed()

    }

}
