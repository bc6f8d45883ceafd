/*
 * Runs the network speed test screen. onCreate binds the gauge, readouts and buttons, starts a
 * TestState, plays the first Lottie animation with a shared update listener, asks NativeAdLoader
 * for an ad, resets the readouts through startSpeedTest, and posts a SpeedTestUpdater five seconds
 * later. The speed, angle and last-speed fields are public, and several are @JvmField, so the
 * listener and runnable objects that receive this activity can reach them. onResume fills the ad
 * slot when remote config allows it. Back goes to ZenreVoConnect and may show an interstitial.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import nativeads.NativeAdImpl

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenrevo.casttotv.miracast.smartview.castingapp.R

import ads.FullScreenAdCallback
import ads.InterstitialAdManager
import ads.NativeAdManager

import app.listeners.AdapterLogListener
import app.listeners.MultiClickListener
import app.listeners.NetworkSpeedTestClickListener
import app.listeners.SpeedTestAnimListener
import app.listeners.SpeedTestRunnable
import app.listeners.SpeedTestUpdater

import adloader.NativeAdLoader

import speedtest.TestState

import prefs.PrefsHolder

import app.remote.AdConfigUtils

import ui.compat.BaseActivity

import java.text.DecimalFormat

class NetworkSpeedTest : BaseActivity(), View.OnClickListener {
    var adManager: InterstitialAdManager? = null
    lateinit var speedHistory: HashSet<String>
    /**
     * Assigned through setView in onCreate before the cross lookup reads it. Reading this lateinit
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var upgradeView: View
    /**
     * onResume and onBackPressed both read this, which works because the lifecycle always runs
     * onCreate first.
     */
    lateinit var prefs: PrefsHolder
    @JvmField var downloadSpeed = 0.0
    @JvmField var uploadSpeed = 0.0
    var needleAngle = 0
    var lastNeedleAngle = 0
    @JvmField var lastSpeed: Double? = 0.0
    /**
     * Null until onCreate. startSpeedTest uses it to choose between building a new TestState and
     * running SpeedTestRunnable on a thread.
     */
    var speedTestTask: TestState? = null

    lateinit var adPlaceholder: FrameLayout
    lateinit var backButton: ImageView
    lateinit var animationView: LottieAnimationView
    lateinit var diamondButton: ImageView
    lateinit var reloadButton: ImageView
    lateinit var layoutTwo: ConstraintLayout
    lateinit var secondAnimationView: LottieAnimationView
    lateinit var speedText: TextView
    lateinit var titleText: TextView
    lateinit var speedLayout: ConstraintLayout
    lateinit var downloadSpeedText: TextView
    lateinit var uploadSpeedText: TextView

    /**
     * "#.##" keeps at most two fraction digits and drops trailing zeros: 12.3456 becomes "12.35"
     * and 5.0 becomes "5".
     */
    var speedFormat: DecimalFormat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speed_test)

        prefs = PrefsHolder(this)
        adManager = InterstitialAdManager()
        prefs.init(this)
        // Must come before the upgradeView lookup of the cross button below.
        setView(View.inflate(this, R.layout.upgrade_now_activity, null))

        downloadSpeedText = findViewById(R.id.tvdownloadspeed)
        uploadSpeedText = findViewById(R.id.tvuploadspeed)
        adPlaceholder = findViewById(R.id.fl_adplaceholder)
        val closeBtn = upgradeView.findViewById<ImageView>(R.id.cross)
        diamondButton = findViewById(R.id.diamond)
        reloadButton = findViewById(R.id.reload)
        speedText = findViewById(R.id.tvspeed)
        backButton = findViewById(R.id.drawer)
        // The drawer ImageView is reused as a back button by swapping in a left chevron icon.
        backButton.setImageResource(R.drawable.ic_left_chevron)
        titleText = findViewById(R.id.text)
        speedLayout = findViewById(R.id.layoutspeed)
        layoutTwo = findViewById(R.id.layoutTwo)

        titleText.setText(R.string.speedtest)
        speedFormat = DecimalFormat("#.##")
        speedHistory = HashSet()

        // Because speedTestTask is already non-null when startSpeedTest runs at the end of
        // onCreate, that call takes the thread branch rather than building another TestState.
        speedTestTask = TestState(this).apply { start() }

        animationView = findViewById(R.id.animation_view)
        secondAnimationView = findViewById(R.id.animation_view_1)

        animationView.addAnimatorUpdateListener(SpeedTestAnimListener.instance)
        animationView.playAnimation()

        NativeAdLoader.load(this, AdapterLogListener.instance)
        startSpeedTest()

        reloadButton.setOnClickListener(MultiClickListener(this))
        backButton.setOnClickListener(NetworkSpeedTestClickListener(this, 1))
        diamondButton.setOnClickListener(NetworkSpeedTestClickListener(this, 0))
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here. The updater runs 5000 ms after onCreate.
        Handler().postDelayed(SpeedTestUpdater(this, 0), 5000L)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back opens ZenreVoConnect without finishing this
        // activity itself.
        startActivity(Intent(this, ZenreVoConnect::class.java))
        // The interstitial is attempted only when adStatus is exactly "on", the user is not
        // premium and adManager was built.
        if (prefs.adStatus == "on") {
            if (!prefs.isPremium && adManager != null) {
                // The static ad is read once into a local for the null check. The next call
                // re-reads the static field with a safe call.
                val interstitialAd = InterstitialAdManager.interstitialAd
                if (interstitialAd != null) {
                    interstitialAd.show(FullScreenAdCallback(this))
                    InterstitialAdManager.interstitialAd?.present(this)
                }
            }
        }
    }

    fun setView(view: View) {
        upgradeView = view
    }

    fun startSpeedTest() {
        // Each run starts by resetting all three readouts to "0.0" and disabling reload.
        downloadSpeedText.text = "0.0"
        uploadSpeedText.text = "0.0"
        speedText.text = "0.0"
        reloadButton.isEnabled = false
        if (speedTestTask == null) {
            speedTestTask = TestState(this).apply { start() }
        } else {
            // Each call starts a fresh background thread, so repeated calls run separate
            // SpeedTestRunnable instances.
            Thread(SpeedTestRunnable(this)).start()
        }
    }

    public override fun onResume() {
        super.onResume()
        val adPrefKey = prefs.context.getString(R.string.admobe_native_wifi_ad)
        // The ad block runs only when isAdEnabled returns true for the key read from the string
        // resource.
        if (AdConfigUtils.isAdEnabled(prefs.context, R.string.off, prefs.sharedPreferences, adPrefKey, "on")) {
            val adContainer = findViewById<FrameLayout>(R.id.fl_adplaceholder)
            // If no banner ad is loaded, nothing happens and the container keeps whatever it
            // already held.
            NativeAdManager.bannerNativeAd?.let { loadedAd ->
                val adView = layoutInflater.inflate(R.layout.native_ad_activity, null) as NativeAdView
                // Asset views are registered before setNativeAd so the ads SDK knows which views
                // carry which asset.
                adView.mediaView = adView.findViewById(R.id.mediaImageView)
                adView.headlineView = adView.findViewById(R.id.tvdetail)
                adView.callToActionView = adView.findViewById(R.id.nativeadbutton)
                adView.iconView = adView.findViewById(R.id.appicon)
                adView.bodyView = adView.findViewById(R.id.provider)

                (adView.headlineView as TextView).text = loadedAd.headline
                adView.mediaView.setMediaContent(loadedAd.mediaContent)

                // INVISIBLE keeps the body's space in the layout, while the missing-icon case
                // below uses GONE to collapse it.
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

                // The cast throws ClassCastException if bannerNativeAd is any other NativeAd type.
                val icon = (loadedAd as NativeAdImpl).icon
                if (icon == null) {
                    adView.iconView.visibility = View.GONE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                    adView.iconView.visibility = View.VISIBLE
                }
                adView.setNativeAd(loadedAd)
                // Clearing first means each resume replaces the previous ad view instead of
                // stacking another one.
                adContainer.removeAllViews()
                adContainer.addView(adView)
            }
        }
    }

    /**
     * Maps a speed to a gauge angle on a piecewise-linear scale that meets at each bound: 1 gives
     * 30, 10 gives 90, 30 gives 150, 50 gives 180 and 100 gives 240. In between, 20 gives 90 + 10
     * * 3 = 120. toInt truncates toward zero. Speeds above 100 stay at the top of the scale, 240.
     */
    fun speedToAngle(speed: Double): Int {
        return when {
            speed <= 1.0 -> (speed * 30).toInt()
            speed <= 10.0 -> (30 + (speed * 6)).toInt()
            speed <= 30.0 -> (90 + ((speed - 10) * 3)).toInt()
            speed <= 50.0 -> (150 + ((speed - 30) * 1.5)).toInt()
            // For example, 75 gives 180 + 25 * 1.2 = 210. A negative speed falls into the first
            // branch, so -1 gives -30.
            speed <= 100.0 -> (180 + ((speed - 50) * 1.2)).toInt()
            else -> 240
        }
    }

    override fun onClick(v: View) {
        // Only the cross id reacts, and it relaunches this activity.
        if (v.id == R.id.cross) {
            startActivity(Intent(baseContext, NetworkSpeedTest::class.java))
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs right after onCreate, so the TestState built there is replaced by this
        // one. A new one is started on every return from the stopped state.
        speedTestTask = TestState(this).apply { start() }
    }
}
