/*
 * Routes the Wi-Fi scan screen's navigation buttons by action code. Codes 0 and 3 both open Wi-Fi
 * settings and close this screen, 1 opens the upgrade screen and 2 opens ImagesActivity. Any other
 * value acts as Back.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ImagesActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.WifiScan;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

public final class WifiScanNavListener implements View.OnClickListener {
    public final int action;
    public final WifiScan wifiScan;

    public WifiScanNavListener(WifiScan wifiScan, int action) {
        this.action = action;
        this.wifiScan = wifiScan;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.wifiScan;
        switch (this.action) {
            case 0:
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                // Calling finish after startActivity removes this screen, so leaving Wi-Fi
                // settings does not return here.
                activity.finish();
                return;
            case 1:
                // Codes 1 and 2 keep this screen under the new one on the back stack.
                activity.startActivity(new Intent(activity, preUpgradeActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, ImagesActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                activity.finish();
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
