/*
 * Runnable that applies speed-test results to NetworkSpeedTest's views, with the mode chosen at
 * construction: 0 stops and hides both Lottie animations and shows the result layouts, and any
 * other value re-enables the reload button and displays the average of the download and upload
 * speeds. It changes view objects, so it has to run on the main thread.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest;

/**
 * Runnables that update the NetworkSpeedTest views
 */
public final class SpeedTestUpdater implements Runnable {
    public final int mode;
    public final NetworkSpeedTest activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Stop both animations, hide them and show the result layouts
                NetworkSpeedTest activity = this.activity;
                LottieAnimationView lottieAnimationView = activity.animationView;
                lottieAnimationView.cancelAnimation();
                LottieAnimationView lottieAnimationView2 = activity.secondAnimationView;
                lottieAnimationView2.cancelAnimation();
                // The Lottie views are also ImageViews, so the same two objects just cancelled are
                // hidden here; GONE frees their layout space for the result layouts.
                ImageView imageView = activity.secondAnimationView;
                imageView.setVisibility(View.GONE);
                ImageView imageView2 = activity.animationView;
                imageView2.setVisibility(View.GONE);
                ViewGroup viewGroup = activity.speedLayout;
                viewGroup.setVisibility(View.VISIBLE);
                ViewGroup viewGroup2 = activity.layoutTwo;
                viewGroup2.setVisibility(View.VISIBLE);
                return;
            default:
                // Re-enable the reload button and show the average of both speeds
                NetworkSpeedTest activity2 = this.activity;
                ImageView imageView3 = activity2.reloadButton;
                imageView3.setEnabled(true);
                // lastSpeed is an object field; while it is still null the average is skipped and
                // the text keeps its old value.
                if (activity2.lastSpeed != null) {
                    // Example: a download of 40 and an upload of 20 store 30 in lastSpeed before
                    // it is displayed.
                    activity2.lastSpeed = (activity2.downloadSpeed + activity2.uploadSpeed) / 2;
                    ViewGroup viewGroup3 = activity2.speedLayout;
                    viewGroup3.setVisibility(View.VISIBLE);
                    TextView textView = activity2.speedText;
                    textView.setText(String.valueOf(activity2.lastSpeed));
                }
        }
    }

    public SpeedTestUpdater(NetworkSpeedTest networkSpeedTest, int mode) {
        this.mode = mode;
        this.activity = networkSpeedTest;
    }
}
