package callbacks;

import android.app.Activity;
import android.view.View;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

/**
 * Shows a paywall's close cross (UpgradeActivity, preUpgradeActivity), which starts hidden.
 */
public final class AutoStartRunnable implements Runnable {
    public final Activity activity;

    public AutoStartRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.findViewById(R.id.cross).setVisibility(View.VISIBLE);
    }
}
