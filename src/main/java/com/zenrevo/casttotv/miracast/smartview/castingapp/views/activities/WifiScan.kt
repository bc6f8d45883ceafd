/*
 * Lists nearby Wi-Fi networks and links to casting and network screens. onCreate switches Wi-Fi on
 * if it is off, asks for coarse location, binds wifiAdapter to the wifiNames list and wires the
 * buttons to listeners built from this activity and an integer. The scan-results receiver is built
 * with this activity. It is registered by refreshWifiList on each onResume and unregistered in
 * onPause. The @JvmField fields are exposed as plain fields to code outside this class.
 * onBackPressed may show the shared interstitial before going back.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities

import android.Manifest
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import ads.FullScreenAdCallback
import ads.InterstitialAdManager
import app.listeners.WifiScanActionListener
import app.listeners.WifiScanNavListener
import app.listeners.WifiScanReceiver
import com.airbnb.lottie.LottieAnimationView
import com.zenrevo.casttotv.miracast.smartview.castingapp.R
import prefs.PrefsHolder
import ui.compat.BaseActivity

class WifiScan : BaseActivity() {
    var appPrefs: PrefsHolder? = null
    var adManager: InterstitialAdManager? = null
    lateinit var shakeAnimation: Animation

    @JvmField var connectionInfo: WifiInfo? = null
    @JvmField var wifiManager: WifiManager? = null
    /**
     * Emptied on each refresh; it is a separate list from the one the adapter displays.
     */
    val foundNetworks = ArrayList<String>()
    /**
     * The adapter's backing list: the adapter is built on this same instance, so changes made to
     * it show after notifyDataSetChanged.
     */
    @JvmField val wifiNames = ArrayList<String>()

    @JvmField var enabledFlag: Boolean? = true


    @JvmField var currentSsid: String? = null
    @JvmField var scanResults: List<ScanResult>? = null
    var scanReceiver: BroadcastReceiver? = null

    var wifiList: ListView? = null
    @JvmField var wifiAdapter: ArrayAdapter<Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wifiscan_activity)


        adManager = InterstitialAdManager()
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)

        val connManager =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        Settings()
        val manager = getSystemService(WIFI_P2P_SERVICE) as WifiP2pManager
        val channel = manager.initialize(this, mainLooper, null)
        appPrefs = PrefsHolder(this)
        val diamondbtn = findViewById<View>(R.id.diamond) as ImageView
        val wifiConnected = findViewById<View>(R.id.connected) as TextView

        (findViewById<View>(R.id.drawer) as ImageView).setImageResource(R.drawable.ic_left_chevron)
        (findViewById<View>(R.id.text) as TextView).setText(R.string.scan_connection)
        wifiList = (findViewById<View>(R.id.wifiList) as ListView)

        wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // Each row is inflated from R.layout.simple_list_item, and each item's toString is written
        // into its TextView R.id.textSimpleListItem.
        wifiAdapter = ArrayAdapter(
            this,
            R.layout.simple_list_item,
            R.id.textSimpleListItem,
            wifiNames as MutableList<Any>
        )
        wifiList!!.adapter = wifiAdapter
        // Built here so that it exists before the first onResume, which registers it.
        scanReceiver = WifiScanReceiver(this)

        // When Wi-Fi is off, the user is told and Wi-Fi is switched on here, before any scan
        // receiver is registered.
        if (!wifiManager!!.isWifiEnabled) {
            Toast.makeText(
                this,
                "WiFi is disabled ... We need to enable it",
                Toast.LENGTH_LONG
            ).show()
            wifiManager!!.isWifiEnabled = true
        }
        // Coarse location is requested with request code 0 because Android returns scan results
        // only to apps holding a location permission. The call does not block, so onCreate goes on
        // before the user answers.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            0
        )

        (findViewById<View>(R.id.drawer) as ImageView).setOnClickListener(WifiScanNavListener(this, 4))
        (findViewById<ConstraintLayout>(R.id.btncasttotv) as ConstraintLayout).setOnClickListener(WifiScanActionListener(this, 0))
        (findViewById<View>(R.id.diamond) as ImageView).setOnClickListener(WifiScanNavListener(this, 1))
        (findViewById<ConstraintLayout>(R.id.changewificonstraint) as ConstraintLayout).setOnClickListener(
            WifiScanNavListener(this, 0)
        )
        (findViewById<View>(R.id.animationLottie) as LottieAnimationView).setOnClickListener(
            WifiScanNavListener(this, 3)
        )
        (findViewById<View>(R.id.changewifi) as TextView).setOnClickListener(WifiScanActionListener(this, 3))
        (findViewById<View>(R.id.gallarycastbtn) as ConstraintLayout).setOnClickListener(
            WifiScanNavListener(this, 2)
        )
        (findViewById<ConstraintLayout>(R.id.gamecastbtn) as ConstraintLayout).setOnClickListener(
            WifiScanActionListener(this, 2)
        )
        (findViewById<View>(R.id.documentcastbtn) as ConstraintLayout).setOnClickListener(
            WifiScanActionListener(this, 1)
        )
    }

    fun refreshWifiList() {

        // The adapter redraws from wifiNames as it stands before the receiver is registered, so
        // rows already held show at once on resume.
        wifiAdapter!!.notifyDataSetChanged()
        foundNetworks.clear()

        val intentFilter =
            IntentFilter()
        // This string is the action of WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, broadcast when a
        // scan finishes.
        intentFilter.addAction("android.net.wifi.SCAN_RESULTS")
        // Each call registers the receiver, so onPause's unregister has to run between two calls.
        registerReceiver(
            scanReceiver, intentFilter
        )

        wifiManager!!.connectionInfo
        wifiManager!!.scanResults
    }

    // The only registration: onResume also follows onCreate, and a second registration before a
    // broadcast would deliver it twice (the receiver's second unregisterReceiver then throws).
    public override fun onResume() {
        super.onResume()
        this.refreshWifiList()
    }

    // Releases the registration while the screen is away, unless the receiver already released
    // itself on a broadcast; onResume registers it again.
    public override fun onPause() {
        super.onPause()
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the empty catch turns that case into a no-op.
            unregisterReceiver(scanReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onBackPressed() {
        // The gate here is the stored ad setting being equal to "on" plus a non-null adManager.
        // The ad shown is the shared interstitial, if one is loaded.
        if (adManager != null && appPrefs!!.getAdSetting()==("on")) {
            val ad = InterstitialAdManager.interstitialAd
            if (ad != null) {
                ad.setFullScreenContentCallback(FullScreenAdCallback(this@WifiScan))
                InterstitialAdManager.interstitialAd?.show(this@WifiScan)
            }
        }
        // Back proceeds whether or not an ad was shown.
        super.onBackPressed()
    }

}
