package updates;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest;

import app.listeners.SpeedTestRunnable;
import speedtest.TransferTask;
import speedtest.UploadTask;

/**
 * On the UI thread: turns the gauge needle from its last angle (lastNeedleAngle) to the new one
 * (needleAngle) and shows the task's live speed, kept as the download or upload speed that the
 * final average is made from.
 */
public final class ResultUpdater implements Runnable {
    private final SpeedTestRunnable runnable;
    private final NetworkSpeedTest activity;
    private final TransferTask task;
    private final int fromAngle;
    private final int toAngle;

    public ResultUpdater(SpeedTestRunnable runnable, NetworkSpeedTest activity, TransferTask task) {
        this.runnable = runnable;
        this.activity = activity;
        this.task = task;
        // Read now: the test thread sets lastNeedleAngle to needleAngle right after posting this.
        this.fromAngle = activity.getLastNeedleAngle();
        this.toAngle = activity.getNeedleAngle();
    }

    @Override
    public void run() {
        RotateAnimation animation = new RotateAnimation(fromAngle, toAngle,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        animation.setFillAfter(true);
        runnable.setAnimation(animation);
        activity.findViewById(R.id.needle).startAnimation(animation);

        double speed = task.rounded(task.getSpeed(), 2);
        String text = activity.getSpeedFormat().format(speed);
        activity.speedText.setText(text);
        if (task instanceof UploadTask) {
            activity.uploadSpeed = speed;
            activity.uploadSpeedText.setText(text);
        } else {
            activity.downloadSpeed = speed;
            activity.downloadSpeedText.setText(text);
        }
    }
}
