/*
 * Acts as the home screen. onCreate builds an exit AlertDialog from an inflated layout and wires
 * each card, icon and dialog button to ConnectClickListener or ZenreVoMenuClickListener with an
 * integer code. Pressing back shows that dialog instead of leaving the screen. onResume inserts
 * the banner native ad when remote config allows it, and scheduleDelayedAction runs ExitRunnable
 * one second later on the main thread.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import nativeads.NativeAdImpl

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenrevo.casttotv.miracast.smartview.castingapp.R

import ads.InterstitialAdManager
import ads.NativeAdManager

import app.listeners.ConnectClickListener
import app.listeners.ZenreVoMenuClickListener

import prefs.PrefsHolder

import app.remote.AdConfigUtils

import ui.compat.BaseActivity

import tasks.ExitRunnable

class ZenreVoConnect : BaseActivity() {
    /**
     * onResume reads this helper's context and sharedPreferences, so it must be set in onCreate
     * first.
     */
    lateinit var adHelper: PrefsHolder
    @JvmField var adManager: InterstitialAdManager? = null
    lateinit var dialogView: View
    lateinit var dialogBuilder: AlertDialog.Builder
    /**
     * Created once in onCreate and reused for every back press, so its buttons keep the listeners
     * attached below.
     */
    lateinit var exitDialog: AlertDialog
    lateinit var yesButton: Button
    lateinit var noButton: Button
    lateinit var closeButton: ImageView
    /**
     * A lateinit, so reading it before setView is called throws.
     */
    lateinit var overlayView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawer)

        adHelper = PrefsHolder(this)
        adManager = InterstitialAdManager()

        // Inflating with a null parent means the root's layout_ attributes are not applied until
        // the dialog attaches the view.
        dialogView = layoutInflater.inflate(R.layout.dialogue_exit, null)
        closeButton = dialogView.findViewById(R.id.cross)
        noButton = dialogView.findViewById(R.id.no)
        yesButton = dialogView.findViewById(R.id.yes)

        val connectCard = findViewById<CardView>(R.id.dialogue)

        dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setView(dialogView)

        // create() builds the dialog without displaying it. It stays hidden until onBackPressed
        // calls show().
        exitDialog = dialogBuilder.create()

        // Across this class, the ConnectClickListener codes 0 to 6 are each used once, and the
        // ZenreVoMenuClickListener codes 0 to 5 are each used once, including 2 in
        // onOptionsItemSelected.
        findViewById<CardView>(R.id.cardViewSpeedMeter).setOnClickListener(ZenreVoMenuClickListener(this, 3))
        findViewById<CardView>(R.id.cardViewMagnify).setOnClickListener(ConnectClickListener(this, 0))
        findViewById<CardView>(R.id.cardViewHowToUse).setOnClickListener(ConnectClickListener(this, 3))
        findViewById<CardView>(R.id.cardViewTorch).setOnClickListener(ConnectClickListener(this, 1))
        findViewById<ImageView>(R.id.drawer).setOnClickListener(ConnectClickListener(this, 6))
        findViewById<ImageView>(R.id.casting).setOnClickListener(ZenreVoMenuClickListener(this, 5))
        findViewById<LottieAnimationView>(R.id.animationLottie).setOnClickListener(ZenreVoMenuClickListener(this, 1))
        // The three dialog controls use codes 2 (no), 5 (yes) and 4 (close).
        noButton.setOnClickListener(ConnectClickListener(this, 2))
        yesButton.setOnClickListener(ConnectClickListener(this, 5))
        closeButton.setOnClickListener(ConnectClickListener(this, 4))
        findViewById<ImageView>(R.id.diamond).setOnClickListener(ZenreVoMenuClickListener(this, 4))
        findViewById<TextView>(R.id.tvconnect).setOnClickListener(ZenreVoMenuClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        val adPrefKey = adHelper.context.getString(R.string.admobe_banner_native_home_ad)
        // Uses the same gate as the speed test screen but with the home banner key and the
        // banner_native_ad layout.
        if (AdConfigUtils.isAdEnabled(adHelper.context, R.string.off, adHelper.sharedPreferences, adPrefKey, "on")) {
            val adContainer = findViewById<FrameLayout>(R.id.fl_adplaceholder)
            NativeAdManager.bannerNativeAd?.let { loadedAd ->
                val adView = layoutInflater.inflate(R.layout.banner_native_ad, null) as NativeAdView
                adView.mediaView = adView.findViewById(R.id.mediaImageView)
                // FIT_XY stretches the media to fill both dimensions without keeping its aspect
                // ratio.
                adView.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY)
                adView.headlineView = adView.findViewById(R.id.tvdetail)
                adView.callToActionView = adView.findViewById(R.id.nativeadbutton)
                adView.iconView = adView.findViewById(R.id.appicon)
                adView.bodyView = adView.findViewById(R.id.provider)

                (adView.headlineView as TextView).text = loadedAd.headline
                adView.mediaView.setMediaContent(loadedAd.mediaContent)

                if (loadedAd.body == null) {
                    adView.bodyView.visibility = View.INVISIBLE
                } else {
                    adView.bodyView.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = loadedAd.body
                }

                if (loadedAd.callToAction == null) {
                    adView.callToActionView.visibility = View.INVISIBLE
                } else {
                    adView.callToActionView.visibility = View.VISIBLE
                    (adView.callToActionView as Button).text = loadedAd.callToAction
                }

                // The cast throws ClassCastException if bannerNativeAd is another NativeAd type.
                val icon = (loadedAd as NativeAdImpl).icon
                if (icon == null) {
                    adView.iconView.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                    adView.iconView.visibility = View.VISIBLE
                }
                adView.setNativeAd(loadedAd)
                // Clearing the container first keeps a single ad view after repeated resumes.
                adContainer.removeAllViews()
                adContainer.addView(adView)
            }
        }
    }

    fun scheduleDelayedAction() {
        // Posting to the main looper runs ExitRunnable on the UI thread whichever thread calls
        // this, after 1000 ms.
        Handler(Looper.getMainLooper()).postDelayed(ExitRunnable(this), 1000L)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back never leaves this screen directly. Only the
        // dialog's buttons act.
        exitDialog.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.header, menu)
        // Returning true makes the header menu appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.How_to_Use) {
            // Returning false for other items leaves them to default handling.
            return false
        }
        // Choosing How_to_Use does not navigate. It only attaches a code-2 listener to the
        // howToUse view, so a later tap on that view triggers the action.
        findViewById<TextView>(R.id.howToUse).setOnClickListener(ZenreVoMenuClickListener(this, 2))
        return true
    }

    fun setView(view: View) {
        overlayView = view
    }
}
