/*
 * Handles the Magnify screen's buttons, and the constructor's action code picks the behaviour.
 * Code 0 toggles the torch and its icon, code 1 restarts the camera preview and brings back the
 * default controls, and any other value acts as Back. The torch branch keeps the activity's
 * torchOff and torchOn fields and the icon in step with the light.
 */
package app.listeners;

import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import checks.NullChecks;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Magnify;

public final class MagnifyControlClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every code other than 0 and 1 falls to the Back path.
     */
    public final int action;
    public final Magnify magnify;

    public MagnifyControlClickListener(Magnify magnify, int action) {
        this.action = action;
        this.magnify = magnify;
    }

    @Override
    public final void onClick(View view) {
        Magnify magnify = this.magnify;
        switch (this.action) {
            case 0:
                Magnify magnify2 = magnify;
                // The flag is cleared before the torch turns on.
                if (magnify2.torchOff) {
                    magnify2.torchOff = false;
                    // A failed setTorch(true) is logged and leaves the torch, torchOn and the icon
                    // off.
                    boolean torchSet = false;
                    try {
                        torchSet = magnify2.setTorch(true);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    // Setting torchOff back to true keeps the next tap on this turn-on branch.
                    if (!torchSet) {
                        magnify2.torchOff = true;
                        return;
                    }
                    ((ImageView) magnify2.findViewById(R.id.magnifytorch)).setImageDrawable(magnify2.getResources().getDrawable(R.drawable.ic_color_lightbulb));
                    ((ImageView) magnify2.findViewById(R.id.magnifytorch)).setBackground(magnify2.getResources().getDrawable(R.drawable.greybg));
                    magnify2.torchOn = true;
                    magnify2.playSwitchSound();
                } else {
                    // Turning off sets torchOff before calling setTorch(false), and only a
                    // NullPointerException is caught; either way torchOn is cleared, the sound
                    // plays and the off icon and background are applied.
                    try {
                        magnify2.torchOff = true;
                        magnify2.setTorch(false);
                    } catch (NullPointerException e2) {
                        e2.printStackTrace();
                    }
                    magnify2.torchOn = false;
                    magnify2.playSwitchSound();
                    ((ImageView) magnify2.findViewById(R.id.magnifytorch)).setImageDrawable(magnify2.getResources().getDrawable(R.drawable.ic_icon_awesome_lightbulb));
                    ((ImageView) magnify2.findViewById(R.id.magnifytorch)).setBackground(magnify2.getResources().getDrawable(R.drawable.magnifycamera));
                }
                return;
            case 1:
                magnify.interstitialShown = false;
                Camera camera = magnify.camera;
                NullChecks.checkNotNull(camera);
                // Stopping and then starting the preview on the same camera object refreshes the
                // live feed before the default controls are shown again.
                camera.stopPreview();
                Camera camera2 = magnify.camera;
                NullChecks.checkNotNull(camera2);
                camera2.startPreview();
                magnify.showDefaultControls();
                return;
            default:
                magnify.onBackPressed();
                return;
        }
    }
}
