/*
 * Handles two buttons on the network speed test screen: action 0 opens the upgrade screen on top
 * of it, and any other action value behaves like the Back key.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.NetworkSpeedTest;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

public final class NetworkSpeedTestClickListener implements View.OnClickListener {
    public final int action;
    public final NetworkSpeedTest networkSpeedTest;

    public NetworkSpeedTestClickListener(NetworkSpeedTest activity, int action) {
        this.action = action;
        this.networkSpeedTest = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The activity itself is the Context for the explicit Intent, so the upgrade
                // screen starts in the same task.
                Activity activity = this.networkSpeedTest;
                activity.startActivity(new Intent(activity, preUpgradeActivity.class));
                return;
            default:
                NetworkSpeedTest networkSpeedTest2 = this.networkSpeedTest;
                networkSpeedTest2.onBackPressed();
                return;
        }
    }
}
