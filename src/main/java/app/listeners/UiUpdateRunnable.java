/*
 * Runnable serving two activities: the NetworkSpeedTest constructor sets mode 0, which shows a
 * no-connection toast and re-enables the reload button, and the SplashActivity constructor sets
 * mode 1, which shows the screen-mirror button and hides the progress bar.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.SplashActivity;

// Runnable for updating the UI
public final class UiUpdateRunnable implements Runnable {
    /**
     * Typed Object because either activity may be stored; run() casts it by mode, which only the
     * two constructors set, so the pair always matches.
     */
    public final Object target;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                NetworkSpeedTest target = (NetworkSpeedTest) this.target;

                // Display a toast message to indicate no connection
                Toast.makeText(target.getApplicationContext(), "No Connection...", Toast.LENGTH_LONG).show();

                // Enable the reload button
                ImageView reloadButton = target.reloadButton;
                reloadButton.setEnabled(true);
                return;

            default:
                // Show the screen mirroring button and hide the progress bar
                SplashActivity splashAct = (SplashActivity) this.target;
                splashAct.findViewById(R.id.screenmirrorbtn).setVisibility(View.VISIBLE);
                // INVISIBLE hides the bar but keeps its space in the layout.
                splashAct.findViewById(R.id.progressbar).setVisibility(View.INVISIBLE);
        }
    }

    // Constructor for SplashActivity
    public UiUpdateRunnable(SplashActivity splashActivity) {
        this.target = splashActivity;
        this.mode = 1;
    }

    public UiUpdateRunnable(NetworkSpeedTest networkSpeedTest) {
        this.target = networkSpeedTest;
        this.mode = 0;
    }
}
