/*
 * Runs a camera magnifier screen: the SurfaceHolder callbacks open the camera when the preview
 * surface appears, set its orientation when the surface changes and release it when the surface
 * goes away. The zoom and brightness seekbars and the torch, capture, save, share and renew
 * buttons are handed to listener classes that receive this activity. camera, bitmap, imageUri and
 * the state flags are public fields open to those listeners. setTorch, saveBitmap, playSwitchSound
 * and showDefaultControls are public helpers, and showDefaultControls is also called from
 * onBackPressed and onStop. Depending on interstitialShown, a back press either returns to the
 * default controls or leaves, optionally after the shared interstitial ad.
 */
package com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.hardware.Camera
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zenrevo.casttotv.miracast.smartview.castingapp.R
import ads.FullScreenAdCallback
import ads.InterstitialAdManager
import app.listeners.AutoFocusNoOpCallback
import app.listeners.MagnifyBrightnessListener
import app.listeners.MagnifyClickListener
import app.listeners.MagnifyControlClickListener
import app.listeners.MagnifyPictureCallback
import app.listeners.MagnifyZoomListener
import app.listeners.MediaCompletionListener
import app.listeners.RawPictureCallback
import app.listeners.ShutterLogCallback
import app.remote.AdConfigUtils
import ui.compat.BaseActivity
import prefs.PrefsHolder
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class Magnify : BaseActivity(), SurfaceHolder.Callback {

    /**
     * Created on every launch in onCreate; onBackPressed dereferences it with !!.
     */
    var appPrefs: PrefsHolder? = null

    var player: MediaPlayer? = null

    /**
     * Non-null only from a successful Camera.open in surfaceCreated until surfaceDestroyed
     * releases it.
     */
    @JvmField var camera: Camera? = null
    var surfaceHolder: SurfaceHolder? = null
    @JvmField var cameraView: SurfaceView? = null
    /**
     * Holds the last Parameters copy read by setTorch or surfaceChanged.
     */
    var cameraParameters: Camera.Parameters? = null
    @JvmField var bitmap: Bitmap? = null
    @JvmField var preferences: SharedPreferences? = null
    /**
     * Set by saveBitmap only after a successful write, so after a failure it keeps the earlier
     * value, or null.
     */
    @JvmField var imageUri: Uri? = null
    var interstitialAdHolder: InterstitialAdManager? = null
    @JvmField var zoomScale: Float? = null
    @JvmField var torchOff = true
    @JvmField var message = ""
    /**
     * playSwitchSound picks the switch-off sound while this is true and the switch-on sound
     * otherwise.
     */
    @JvmField var torchOn: Boolean? = false
    /**
     * Nullable flag: true makes back restore the live controls instead of leaving, false lets back
     * leave, and null makes back do nothing.
     */
    @JvmField var interstitialShown: Boolean? = false
    /**
     * Only permission results carrying this code produce a toast.
     */
    var cameraPermissionRequestCode = 100

    /**
     * Receives this activity at construction; one instance per activity.
     */
    @JvmField var pictureCallback: Camera.PictureCallback = MagnifyPictureCallback(this)

    @JvmField var shutterCallback: Camera.ShutterCallback = ShutterLogCallback.INSTANCE

     @JvmField var rawPictureCallback: Camera.PictureCallback = RawPictureCallback.INSTANCE
    /**
     * Every capture writes to the same JPEG file name, so it overwrites the previous image. Quality
     * is 90 of 100.
     */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap) {

        // If externalCacheDir is null, File treats the path as relative to the working directory.
        val directory = File(externalCacheDir, "my_images/")
        // mkdirs returning false because the folder already exists does no harm; a folder that is
        // truly missing surfaces as FileNotFoundException below.
        directory.mkdirs()
        val file = File(directory, "Image_123.jpg")
        try {
            val outputStream: OutputStream = FileOutputStream(file)
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                90, outputStream
            )
            outputStream.close()
            // The authority is the package name plus .provider and must match a FileProvider whose
            // paths cover my_images under the external cache, or getUriForFile throws
            // IllegalArgumentException, which these catch blocks do not handle.
            imageUri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName.toString() + ".provider", file
            )
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Requires an open camera: restarting the preview while camera is null throws.
        if (interstitialShown == true) {
            this.interstitialShown = false
            this.camera!!.apply {
                stopPreview()
                startPreview()
            }
            showDefaultControls()
        } else if (interstitialShown == false) {
            val preferences = appPrefs!!.sharedPreferences
            val adSwitch = appPrefs!!.context.getString(R.string.admobe_magnify_back_inter_ad)
            val showInterstitialAd =
                AdConfigUtils.isAdEnabled(
                    appPrefs!!.context,
                    R.string.off,
                    preferences,
                    adSwitch,
                    "on"
                )
            if (showInterstitialAd) {
                if (!appPrefs!!.isPremium() && this.interstitialAdHolder != null) {
                    if (InterstitialAdManager.interstitialAd != null) {
                        InterstitialAdManager.interstitialAd?.setFullScreenContentCallback(FullScreenAdCallback(this@Magnify))
                        InterstitialAdManager.interstitialAd?.show(this@Magnify)
                    }
                    // The flag is set whenever the user is not premium and the holder exists, even
                    // if no shared ad was there to show.
                    interstitialShown = true
                }
            }
            // Reached in the false branch whether or not an ad showed, so the activity leaves
            // right after show() is called.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magnify)
        cameraView = findViewById(R.id.cameraView)
        surfaceHolder = cameraView!!.holder
        surfaceHolder!!.addCallback(this)
        surfaceHolder!!.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        this.interstitialAdHolder = InterstitialAdManager()
        contentResolver
        // onBackPressed needs appPrefs, so it is created on every device; preferences only on
        // devices reporting a flash. Without one the screen finishes; the listeners below are
        // wired either way.
        appPrefs = PrefsHolder(this)
        val hasCameraFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (hasCameraFlash) {
            val prefs = this.appPrefs!!.sharedPreferences
            val editor = prefs.edit()
            // Resets the checked flag to false in appPrefs' preferences each time the screen is
            // created on a flash-capable device.
            editor.putBoolean("checked", false)
            editor.apply()
            preferences = PreferenceManager.getDefaultSharedPreferences(this@Magnify)
            // The drawer icon and title are styled only when some camera is reported; otherwise
            // only an error is logged.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                findViewById<ImageView>(R.id.drawer).setImageResource(R.drawable.ic_left_chevron)
                findViewById<ImageView>(R.id.drawer).setColorFilter(
                    ContextCompat.getColor(this, R.color.bg_color),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<TextView>(R.id.text).setTextColor(Color.BLACK)
                findViewById<TextView>(R.id.text).setText(R.string.magnifyBold)
            } else {
                Log.e("err", "Device has no camera!")
            }
        } else {
            Toast.makeText(
                applicationContext,
                "There is no camera flash.\n The app will finish!",
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
        // Both click listener classes take an integer that selects the action for each view: 0 to
        // 3 for MagnifyClickListener, 0 to 2 for MagnifyControlClickListener.
        findViewById<ImageView>(R.id.diamond).setOnClickListener(MagnifyClickListener(this, 1))
        findViewById<ImageView>(R.id.drawer).setOnClickListener(MagnifyControlClickListener(this, 2))
        findViewById<SeekBar>(R.id.seekbarbrightness).setOnSeekBarChangeListener(
            MagnifyBrightnessListener(
                this
            )
        )
        findViewById<ImageView>(R.id.magnifyCamera).setOnClickListener(MagnifyClickListener(this, 0))
        findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(MagnifyZoomListener(this))
        findViewById<ImageView>(R.id.magnifytorch).setOnClickListener(MagnifyControlClickListener(this, 0))
        findViewById<ImageView>(R.id.downImage).setOnClickListener(MagnifyClickListener(this, 2))
        findViewById<ImageView>(R.id.shareImage).setOnClickListener(MagnifyClickListener(this, 3))
        findViewById<ImageView>(R.id.reNewImg).setOnClickListener(MagnifyControlClickListener(this, 1))



    }


    fun playSwitchSound() {
        // A new MediaPlayer is created per call and replaces the field; MediaPlayer.create returns
        // null on failure, and the !! below then throws.
        player = MediaPlayer.create(
            this,
            if (torchOn == true) R.raw.light_switch_off else R.raw.light_switch_on
        )
        player!!.setOnCompletionListener(MediaCompletionListener.INSTANCE)
        player!!.start()
    }

    /**
     * Returns to the live-view layout by hiding renew, download and share and showing capture,
     * both seekbars and the torch button; back press and onStop both use it.
     */
    fun showDefaultControls() {
        findViewById<ImageView>(R.id.reNewImg).visibility =
            View.GONE
        findViewById<ImageView>(R.id.downImage).visibility =
            View.GONE
        findViewById<ImageView>(R.id.shareImage).visibility =
            View.GONE
        findViewById<ImageView>(R.id.magnifyCamera).visibility =
            View.VISIBLE
        findViewById<SeekBar>(R.id.seekbar).visibility =
            View.VISIBLE
        findViewById<SeekBar>(R.id.seekbarbrightness).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.magnifytorch).visibility =
            View.VISIBLE
    }

    // Switches the flash to torch or off; returns whether the wanted mode is in effect.
    fun setTorch(isOn: Boolean): Boolean {
        try {
            // With no open camera and no earlier parameters, the !! throws a NullPointerException
            // that is caught here. The read below throws another that is also caught, and the
            // method returns false at the size check.
            cameraParameters = camera!!.parameters
            cameraParameters ?: return false
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        var supportedModes: List<String>? = null
        try {
            supportedModes = cameraParameters!!.supportedFlashModes
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // A null or empty mode list means flash cannot be controlled.
        if (supportedModes == null || supportedModes.size == 0) {
            return false
        }
        val currentMode = cameraParameters!!.flashMode
        val wantedMode: String
        if (isOn) {
            wantedMode = Camera.Parameters.FLASH_MODE_TORCH
            // If the flash is already in the wanted mode, this returns true without touching the
            // camera; an unsupported mode returns false; otherwise control falls through to the
            // write. Example: isOn true, current off, supported [off, torch] sets torch and
            // returns true.
            when {
                Camera.Parameters.FLASH_MODE_TORCH == currentMode -> {
                    return true
                }
                supportedModes.contains(Camera.Parameters.FLASH_MODE_TORCH) -> {
                }
                else -> {
                    return false
                }
            }
        } else {
            wantedMode = Camera.Parameters.FLASH_MODE_OFF

            when {
                Camera.Parameters.FLASH_MODE_OFF == currentMode -> {
                    return true
                }
                supportedModes.contains(Camera.Parameters.FLASH_MODE_OFF) -> {
                }
                else -> {
                    return false
                }
            }
        }

        // getParameters hands back a copy, so the change only takes effect once it is set on the
        // camera again.
        cameraParameters!!.flashMode = wantedMode
        camera!!.parameters = cameraParameters
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is cancelled, counts as denied.
        if (requestCode == cameraPermissionRequestCode) {
            Toast.makeText(
                this,
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) "Camera Permission Granted" else "Camera Permission Denied",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onStop() {
        super.onStop()
        // Resets the controls and the torch icon and background to their defaults; the camera's
        // flash mode is not changed here.
        showDefaultControls()
        findViewById<ImageView>(R.id.magnifytorch).setImageDrawable(
            resources.getDrawable(
                R.drawable.ic_icon_awesome_lightbulb
            )
        )
        findViewById<ImageView>(R.id.magnifytorch).background =
            resources.getDrawable(R.drawable.magnifycamera)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch requests autofocus, if a camera is open; the callback ignores the result.
        camera?.autoFocus(AutoFocusNoOpCallback.INSTANCE)
        return super.onTouchEvent(event)
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {

        // Nothing to show when surfaceCreated could not open a camera.
        cameraParameters = (camera ?: return).parameters
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        // Orientation follows display rotation: 0 turns the preview 90 degrees, 270 turns it 180,
        // and 90 or 180 keep the last orientation set, which after surfaceCreated is 90. The
        // preview size is put on the parameters copy in all four cases.
        if (display.rotation == Surface.ROTATION_0) {
            cameraParameters!!.setPreviewSize(width, height)
            camera!!.setDisplayOrientation(90)
        }
        if (display.rotation == Surface.ROTATION_90 || display.rotation == Surface.ROTATION_180) {
            cameraParameters!!.setPreviewSize(width, height)
        }
        if (display.rotation == Surface.ROTATION_270) {
            cameraParameters!!.setPreviewSize(width, height)
            camera!!.setDisplayOrientation(180)
        }
        // A failure to attach or start the preview is shown to the user as a long toast with the
        // exception text.
        try {
            camera!!.setPreviewDisplay(surfaceHolder)
            camera!!.startPreview()
        } catch (e: Exception) {
            Toast.makeText(application, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            // Camera.open() opens the first back-facing camera and returns null on devices without
            // one, and throws when another app holds the camera; both are printed and leave camera
            // null.
            camera = Camera.open()
            camera!!.apply {
                setPreviewDisplay(surfaceHolder)
                val parms = parameters
                parms.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                // Portrait default; surfaceChanged may change it when the display is rotated.
                setDisplayOrientation(90)
                startPreview()
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Releasing frees the camera for other apps, and clearing the field lets onTouchEvent's safe
     * call skip autofocus afterward.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val cam = camera ?: return
        cam.stopPreview()
        cam.release()
        camera = null
    }
}
