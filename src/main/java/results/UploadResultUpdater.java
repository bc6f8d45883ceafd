package results;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest;

import speedtest.UploadTask;

/** On the UI thread: shows the finished upload's speed and keeps it for the final average. */
public final class UploadResultUpdater implements Runnable {
    private final NetworkSpeedTest activity;
    private final UploadTask uploadTask;

    public UploadResultUpdater(NetworkSpeedTest activity, UploadTask uploadTask) {
        this.activity = activity;
        this.uploadTask = uploadTask;
    }

    @Override
    public void run() {
        activity.uploadSpeed = uploadTask.rounded(uploadTask.speed(), 2);
        activity.uploadSpeedText.setText(activity.getSpeedFormat().format(activity.uploadSpeed));
    }
}
