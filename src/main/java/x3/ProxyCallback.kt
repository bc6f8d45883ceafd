/*
 * Adapts one object to several callback interfaces, so a single instance can serve as a cursor
 * mapper, a task runner, a report-enqueue handler, a native-ad listener or a purchase listener.
 * Each constructor stores its argument in target and a numeric kind code. Every callback casts
 * target to the type it expects. The two callbacks that are shared by several kinds branch on kind
 * to choose that type, so a wrapper must be built with the constructor that matches the callback
 * it will be handed to.
 */
package x3

import a7.CrashlyticsCore
import a7.TransportEvent
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import b5.NativeAdImpl
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenrevo.casttotv.miracast.smartview.castingapp.R
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.SplashActivity
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity
import f7.ReportFileStore
import f7.ReportFilter
import app.galdarel.PurchaseListener
import app.galdarel.PurchaseResult
import k5.ReportEnqueuer
import k5.TransportResult
import k5.VoidTaskExecutor
import o4.NativeAd
import q7.PromiseHolder
import q7.PromiseTask
import t3.ComponentRecord
import x6.NativeCrashComponent
import x6.NativeCrashHandler
import config.RemoteConfig
import y3.CacheDatabase
import y3.CacheSource
import z3.TaskGuard
import java.io.File
import java.util.HashSet

// kind tells which object target holds; callbacks shared by several kinds branch on it
class ProxyCallback private constructor(
    val kind: Int,
    val target: Any
) : CacheDatabase.CursorMapper, PromiseHolder.NativeComponentListener, TaskGuard.TaskRunner, ReportEnqueuer,
    VoidTaskExecutor, NativeAd.OnNativeAdLoadedListener, PurchaseListener {

    /**
     * Kind codes by constructor: 0 CacheSource, 1 CastServiceController, 3 Map, 4
     * NativeCrashComponent, 5 CrashlyticsCore, 6 RemoteConfig, 7 SplashActivity, 8
     * UpgradeActivity, 9 preUpgradeActivity.
     */
    constructor(controller: CastServiceController) : this(1, controller)
    constructor(source: CacheSource) : this(0, source)
    constructor(component: NativeCrashComponent) : this(4, component)
    constructor(map: Map<*, *>) : this(3, map)
    constructor(core: CrashlyticsCore) : this(5, core)
    constructor(config: RemoteConfig) : this(6, config)
    constructor(activity: SplashActivity) : this(7, activity)
    constructor(activity: UpgradeActivity) : this(8, activity)
    constructor(activity: preUpgradeActivity) : this(9, activity)


    /**
     * Fills the target map in place, grouping rows by the long in column 0, and returns null. For
     * example, rows (5,a,b), (5,c,d) and (7,e,f) give 5 → {(a,b),(c,d)} and 7 → {(e,f)}. Columns 1
     * and 2 become a CacheRow whose third field is null.
     */
    override fun mapCursorRows(value: Any?): Any? {
        val map = this.target as MutableMap<Long, MutableSet<CacheDatabase.CacheRow>?>?
        val cursor = value as Cursor?
        while (cursor!!.moveToNext()) {
            val id = cursor.getLong(0)
            var set = map!![id]
            // The first row seen for an id creates its set. An id already in the map keeps its
            // existing set, so rows are added to whatever the caller put there beforehand.
            if (set == null) {
                set = HashSet<CacheDatabase.CacheRow>()
                map[id] = set
            }
            set.add(CacheDatabase.CacheRow(cursor.getString(1), cursor.getString(2), null))
        }
        return null
    }

    /**
     * Publishes the provider's NativeCrashHandler into the component's nativeHandler holder. The
     * debug line is written only when the FirebaseCrashlytics tag is loggable at DEBUG level.
     */
    override fun onNativeComponentReady(provider: PromiseTask<*>) {
        val component = this.target as NativeCrashComponent
        val loggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        component.nativeHandler.set(provider.get() as NativeCrashHandler)
    }

    /**
     * Kind 0 returns whatever CacheSource.load yields. Every other kind is treated as a
     * CastServiceController. That branch passes each stored ComponentRecord to the scheduler with
     * the argument 1, one record at a time, and returns null.
     */
    override fun runTask(): Any? {
        when (this.kind) {
            0 -> {
                return (this.target as CacheSource).load()
            }

            else -> {
                val controller = this.target as CastServiceController
                val it: Iterator<*> = controller.store.loadRecords().iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    val record = next as ComponentRecord
                    controller.scheduler.schedule(record, 1)
                }
                return null
            }
        }
    }

    /**
     * Builds the native ad view inside the splash activity.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {

        val activity = this.target as SplashActivity
        // An ad that arrives after the activity has started finishing, being destroyed or being
        // recreated is destroyed straight away and never attached.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            ad.destroy()
            return
        }
        // The previous ad is destroyed before the new one replaces it, so only the newest ad is
        // held.
        if (activity.nativeAd != null) {
            activity.nativeAd?.destroy()
        }
        activity.nativeAd = ad
        val inflate: View = activity.layoutInflater.inflate(R.layout.native_ad_activity, null)
        val adView = inflate as NativeAdView
        activity.nativeAdView = adView
        // Every asset view is registered before setNativeAd is called further down.
        adView.setMediaView(adView.findViewById<MediaView>(R.id.mediaImageView))
        adView.setHeadlineView(adView.findViewById<View>(R.id.tvdetail))
        adView.setCallToActionView(adView.findViewById<View>(R.id.nativeadbutton))
        adView.setIconView(adView.findViewById<View>(R.id.appicon))
        adView.setBodyView(adView.findViewById<View>(R.id.provider))
        (adView.headlineView as TextView).text = ad.headline
        adView.mediaView.mediaContent = ad.mediaContent
        // A missing body or call-to-action is made INVISIBLE, so its space stays in the layout. A
        // missing icon below is made GONE, so its space collapses.
        if (ad.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = ad.body
        }
        if (ad.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = ad.callToAction
        }
        val icon = (ad as NativeAdImpl).icon
        if (icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }
        // The ad is bound only after all its assets are filled in. The placeholder is then cleared
        // before the view is added, so only one ad view is ever shown there.
        adView.setNativeAd(ad)
        (activity.findViewById<View>(R.id.fl_adplaceholder) as ConstraintLayout).removeAllViews()
        (activity.findViewById<View>(R.id.fl_adplaceholder) as ConstraintLayout).addView(activity.nativeAdView)
    }

    /**
     * A failed enqueue logs a warning and returns false, and the report files are left on disk.
     */
    override fun enqueueReportResult(result: TransportResult): Boolean {
        val core = this.target as CrashlyticsCore
        if (!result.isSuccessful) {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                result.exception
            )
            return false
        }
        // On success, the event's session id drives the cleanup below.
        val event = (result.result as TransportEvent)
        val s = "Crashlytics report successfully enqueued to DataTransport: ${event.sessionId}"
        val loggable = Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
        if (loggable) {
            Log.d("FirebaseCrashlytics", s, null)
        }
        val fileStore: ReportFileStore = core.fileStore
        val sessionId: String = event.sessionId
        // Gathers the files that ReportFilter matches for this session from the regular, priority
        // and native report directories. Each of them is then deleted, and the results of delete
        // are not checked.
        val filter = ReportFilter(sessionId)
        val listFiles = ReportFileStore.combine(
            ReportFileStore.listFiles(fileStore.reportsDir, filter),
            ReportFileStore.listFiles(fileStore.priorityReportsDir, filter),
            ReportFileStore.listFiles(fileStore.nativeReportsDir, filter)
        ) as ArrayList<File>
        listFiles.iterator().forEach { it.delete() }
        return true
    }

    /**
     * The input value is not used; the result comes entirely from config.fetchResult().
     */
    override fun executeVoidTask(value: Any?): TransportResult {
        val config = this.target as RemoteConfig
        val input = value as Void?
        return config.fetchResult()
    }

    /**
     * Kind 8 handles the purchase for UpgradeActivity, and any other kind for preUpgradeActivity.
     * Both branches run the same steps.
     */
    override fun onPurchaseComplete(result: PurchaseResult) {

        when (this.kind) {
            8 -> {
                val activity = this.target as UpgradeActivity
                // The purchaseproduct flag is set to true before the billing connection is closed
                // and the screen is changed. The billing connection is closed only if a client
                // exists.
                PrefsWriter.putBoolean(activity.preferences!!.prefs as SharedPreferences, "purchaseproduct", true)
                activity.billingClient?.endConnection()
                // The next activity is started before this one finishes, so the user leaves the
                // upgrade screen once the purchase has been recorded.
                activity.startActivity(Intent(activity, ZenreVoConnect::class.java))
                activity.finish()
            }

            else -> {
                val activity = this.target as preUpgradeActivity
                PrefsWriter.putBoolean(activity.preferences!!.prefs as SharedPreferences, "purchaseproduct", true)
                activity.billingClient?.endConnection()
                activity.startActivity(Intent(activity, ZenreVoConnect::class.java))
                activity.finish()
            }
        }
    }
}
