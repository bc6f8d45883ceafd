/*
 * Acts as one click handler for three screens, chosen by the constructor that built it: the
 * network speed test start button, the torch power button and an image grid cell. For the speed
 * test it swaps the idle animation for a running one, hides the result layouts, starts the test
 * and schedules a follow-up task five seconds later. For the torch it switches the camera flash
 * and keeps the stored "Torchchecked" preference, the on-screen controls and isTorchOn in step. If
 * the camera refuses, it puts the preference back.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import adapters.ImageGridAdapter;
import prefs.PrefsHolder;
import checks.NullChecks;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.torch_light;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor: 0 for NetworkSpeedTest, 1 for torch_light and 2 for an
     * ImageViewHolder. onClick casts target according to this code, so the pairing must not
     * change.
     */
    public final int action;
    /**
     * Holds the screen or holder the click acts on; its real type is fixed by action.
     */
    public final Object target;

    public MultiClickListener(NetworkSpeedTest networkSpeedTest) {
        this.action = 0;
        this.target = networkSpeedTest;
    }

    public MultiClickListener(torch_light torchlight) {
        this.action = 1;
        this.target = torchlight;
    }

    public MultiClickListener(ImageGridAdapter.ImageViewHolder holder) {
        this.action = 2;
        this.target = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NetworkSpeedTest networkSpeedTest = (NetworkSpeedTest) this.target;
                ImageView imageView = networkSpeedTest.animationView;
                NullChecks.checkNotNull(imageView);
                // The static animation view is hidden with GONE, and the second view is shown and
                // played in its place.
                imageView.setVisibility(View.GONE);
                ImageView imageView2 = networkSpeedTest.secondAnimationView;
                NullChecks.checkNotNull(imageView2);
                imageView2.setVisibility(View.VISIBLE);
                LottieAnimationView lottieAnimationView = networkSpeedTest.secondAnimationView;
                NullChecks.checkNotNull(lottieAnimationView);
                lottieAnimationView.playAnimation();
                ViewGroup viewGroup = networkSpeedTest.speedLayout;
                NullChecks.checkNotNull(viewGroup);
                // INVISIBLE hides the layouts but keeps their space.
                viewGroup.setVisibility(View.INVISIBLE);
                ViewGroup viewGroup2 = networkSpeedTest.layoutTwo;
                NullChecks.checkNotNull(viewGroup2);
                viewGroup2.setVisibility(View.INVISIBLE);
                networkSpeedTest.startSpeedTest();
                // new Handler() binds to the calling thread's looper, which is the main thread for
                // a click, so SpeedTestUpdater runs there 5000 ms (five seconds) after the test
                // starts.
                new Handler().postDelayed(new SpeedTestUpdater(networkSpeedTest, 0), 5000);
                return;
            case 1:
                torch_light torchlight = (torch_light) this.target;
                // isTorchOn chooses the branch: true turns the flash off, false turns it on.
                if (torchlight.isTorchOn) {
                    // The preference is written before setTorchMode; if that fails, the catch puts
                    // the old value back.
                    PrefsHolder appPrefs = torchlight.appPrefs;
                    NullChecks.checkNotNull(appPrefs);
                    SharedPreferences.Editor editor = appPrefs.sharedPreferences.edit();
                    editor.putBoolean("Torchchecked", false);
                    editor.apply();
                    try {
                        CameraManager cameraManager = torchlight.cameraManager;
                        NullChecks.checkNotNull(cameraManager);
                        String str = torchlight.cameraId;
                        NullChecks.checkNotNull(str);
                        cameraManager.setTorchMode(str, false);
                        torchlight.playSwitchSound();
                        ((TextView) torchlight.findViewById(R.id.power)).setText(R.string.power_on);
                        ((ConstraintLayout) torchlight.findViewById(R.id.bgColor)).setBackgroundResource(R.color.black);
                        ((ImageView) torchlight.findViewById(R.id.torchLightImageoff)).setVisibility(View.INVISIBLE);
                        ((ImageView) torchlight.findViewById(R.id.torchLightImage)).setVisibility(View.VISIBLE);
                        torchlight.isTorchOn = false;
                        return;
                    } catch (CameraAccessException e2) {
                        // A camera access failure (busy or disconnected) leaves the torch, the UI
                        // and the stored flag as they were.
                        e2.printStackTrace();
                        editor.putBoolean("Torchchecked", true).apply();
                        return;
                    }
                } else {
                    PrefsHolder appPrefs2 = torchlight.appPrefs;
                    NullChecks.checkNotNull(appPrefs2);
                    SharedPreferences.Editor editor2 = appPrefs2.sharedPreferences.edit();
                    editor2.putBoolean("Torchchecked", true);
                    editor2.apply();
                    try {
                        CameraManager cameraManager2 = torchlight.cameraManager;
                        NullChecks.checkNotNull(cameraManager2);
                        String str2 = torchlight.cameraId;
                        NullChecks.checkNotNull(str2);
                        cameraManager2.setTorchMode(str2, true);
                        torchlight.playSwitchSound();
                        ((TextView) torchlight.findViewById(R.id.power)).setText(R.string.power_off);
                        ((ConstraintLayout) torchlight.findViewById(R.id.bgColor)).setBackgroundResource(R.color.bg_color);
                        ((ImageView) torchlight.findViewById(R.id.torchLightImageoff)).setVisibility(View.VISIBLE);
                        ((ImageView) torchlight.findViewById(R.id.torchLightImage)).setVisibility(View.INVISIBLE);
                        torchlight.isTorchOn = true;
                        return;
                    } catch (CameraAccessException e3) {
                        e3.printStackTrace();
                        // Reverting to false keeps the stored flag matching the light, which
                        // stayed off.
                        editor2.putBoolean("Torchchecked", false).apply();
                        return;
                    }
                }
            // Any code other than 0 or 1 lands here and casts target to ImageViewHolder, which
            // only the third constructor stores.
            default:
                ((ImageGridAdapter.ImageViewHolder) this.target).e();
                ImageGridAdapter.clickHandler.getClass();
                return;
        }
    }

    // Lets a checked exception propagate unchanged from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
