/*
 * Handles every click on the ZenreVoConnect screen with one listener class, whose behaviour is
 * picked by the integer action code fixed when it is built. Codes 0, 1 and 3 open a feature and
 * may then show the shared interstitial from InterstitialAdManager. They show it only when the
 * screen has an adManager and the matching ad flag reads "on". Code 6 opens the side drawer and
 * attaches new listeners to its header, and codes 7 to 9 are the header actions: rating dialog,
 * quit dialog and premium screen. Several branches force-unwrap adHelper or exitDialog on the
 * screen, so the activity must set them before these clicks arrive.
 */
package app.listeners

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.nabinbhandari.android.permissions.Permissions
import com.zenrevo.casttotv.miracast.smartview.castingapp.R
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.HowToUse
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.torch_light
import ads.FullScreenAdCallback
import ads.InterstitialAdManager

/**
 * Codes 2 and 4 run the same dismiss, and any code outside 0 to 8, such as the 9 used for the
 * premium icon, falls into the else branch.
 */
class ConnectClickListener(
    val connectScreen: ZenreVoConnect,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> { // Magnify button click
                val callback = MagnifyOpenCallback(connectScreen)
                // Null rationale and options are passed, and MagnifyOpenCallback receives the
                // permission result; the ad check below runs straight away, whatever the user
                // answers.
                Permissions.check(connectScreen, arrayOf(Manifest.permission.CAMERA), null, null, callback)

                if (connectScreen.adManager != null) {
                    // adHelper is force-unwrapped whenever adManager is non-null, so both must be
                    // set together or this click throws.
                    val adHelper = connectScreen.adHelper!!
                    // Key and default both come from string resources; when the key is absent the
                    // "off" resource text is returned, so the ad shows only if the stored value is
                    // exactly "on".
                    val adStatus = adHelper.prefs.getString(
                        adHelper.context.getString(R.string.admobe_magnify_inter_ad),
                        adHelper.context.getString(R.string.off)
                    )!!
                    if (adStatus == "on") {
                        val interstitialAd = InterstitialAdManager.interstitialAd
                        if (interstitialAd != null) {
                            // The callback is attached before show, so FullScreenAdCallback gets
                            // the events of this particular showing.
                            interstitialAd.setFullScreenContentCallback(
                                FullScreenAdCallback(connectScreen)
                            )
                            // The static field is read again with a safe call instead of using the
                            // local, so a null there skips the show.
                            InterstitialAdManager.interstitialAd?.show(connectScreen)
                        }
                    }
                }
            }

            1 -> { // Torch light button click
                connectScreen.startActivity(Intent(connectScreen, torch_light::class.java))

                // Same ad gate as code 0, but keyed by the torch ad resource.
                if (connectScreen.adManager != null) {
                    val adHelper = connectScreen.adHelper!!
                    val adStatus = adHelper.prefs.getString(
                        adHelper.context.getString(R.string.admobe_torch_inter_ad),
                        adHelper.context.getString(R.string.off)
                    )!!
                    if (adStatus == "on") {
                        val interstitialAd = InterstitialAdManager.interstitialAd
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(
                                FullScreenAdCallback(connectScreen)
                            )
                            InterstitialAdManager.interstitialAd?.show(connectScreen)
                        }
                    }
                }
            }

            2 -> { // Close dialog
                connectScreen.exitDialog!!.dismiss()
            }

            3 -> { // Navigate to "How to use" screen
                connectScreen.startActivity(Intent(connectScreen, HowToUse::class.java))
                if (connectScreen.adManager != null) {
                    // Unlike codes 0 and 1, the on/off value comes from adHelper.adStatus()
                    // instead of a preference key read here.
                    if (connectScreen.adHelper!!.adStatus() == "on") {
                        val interstitialAd = InterstitialAdManager.interstitialAd
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(
                                FullScreenAdCallback(connectScreen)
                            )
                            InterstitialAdManager.interstitialAd?.show(connectScreen)
                        }
                    }
                }
            }

            4 -> { // Exit dialog close
                connectScreen.exitDialog!!.dismiss()
            }

            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, which quits the app from this screen.
            5 -> { connectScreen.finishAffinity() }

            6 -> { // Drawer menu click
                // The header listeners are attached again every time the drawer opens. Codes 7, 8
                // and 9 come back to this class, and the rest go to
                // ZenreVoMenuClickListener with its own codes.
                val drawer = connectScreen.findViewById<DrawerLayout>(R.id.drawer_layout)
                // The drawer opens first, and the header is then taken as index 0 of navView_Side,
                // so that view must have a header inflated.
                drawer.openDrawer(GravityCompat.START)

                val navView = connectScreen.findViewById<NavigationView>(R.id.navView_Side)
                val header: View = navView.getHeaderView(0)

                // Howto click
                header.findViewById<TextView>(R.id.howToUse).setOnClickListener(
                    ZenreVoMenuClickListener(connectScreen, 6)
                )

                // rate us
                header.findViewById<TextView>(R.id.tvrate).setOnClickListener(
                    ConnectClickListener(
                        connectScreen,
                        7
                    )
                )
                header.findViewById<TextView>(R.id.tvshare).setOnClickListener(
                    ZenreVoMenuClickListener(connectScreen, 7)
                )
                header.findViewById<TextView>(R.id.quit).setOnClickListener(
                    ConnectClickListener(connectScreen, 8)
                )
                header.findViewById<TextView>(R.id.privacypolicy).setOnClickListener(
                    ZenreVoMenuClickListener(connectScreen, 8)
                )
                header.findViewById<ImageView>(R.id.premiumbtb).setOnClickListener(
                    ConnectClickListener(connectScreen, 9)
                )
            }

            7 -> { //rate app Clicks
                connectScreen.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

                val builder = AlertDialog.Builder(connectScreen)
                // overlayView on the activity is replaced by a fresh inflation every time the
                // rating dialog opens.
                connectScreen.overlayView =
                    connectScreen.layoutInflater.inflate(R.layout.rate_dialog, null)
                val crossBtn: ImageView = connectScreen.overlayView!!.findViewById(R.id.cross)
                val ratingBar = connectScreen.overlayView!!.findViewById<View>(R.id.rattingStar) as RatingBar

                builder.setView(connectScreen.overlayView)
                val dialog = builder.create()
                // Only taps outside the dialog are blocked from dismissing it; the cross button
                // gets its own listener below.
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The window background is made transparent, so only the inflated rate_dialog
                // layout is drawn.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()

                // Both listeners are given the dialog instance created just above, and they are
                // attached after show().
                crossBtn.setOnClickListener(CancelDialogClickListener(connectScreen, dialog))
                ratingBar.onRatingBarChangeListener =
                    RatingDialogListener(connectScreen, dialog)
            }

            8 -> { // Quit Button
                // The drawer is closed before the exit dialog is shown, and exitDialog must
                // already exist.
                connectScreen.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                connectScreen.exitDialog!!.show()
            }

            else -> { // Premium button
                // scheduleDelayedAction is called before the upgrade screen is launched.
                connectScreen.scheduleDelayedAction()
                connectScreen.startActivity(Intent(connectScreen, preUpgradeActivity::class.java))
            }
        }
    }
}
