/*
 * Handles two controls on the upgrade screen: action 0 acts as Back, and any other value opens a
 * fixed web page in whichever app handles ACTION_VIEW for that address.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

public final class PreUpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final preUpgradeActivity preUpgrade;

    public PreUpgradeClickListener(preUpgradeActivity preupgradeactivity, int action) {
        this.action = action;
        this.preUpgrade = preupgradeactivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                preUpgradeActivity preupgradeactivity = this.preUpgrade;
                preupgradeactivity.onBackPressed();
                return;
            default:
                Activity activity = this.preUpgrade;
                Uri parse = Uri.parse("https://policy.example/home");
                // An implicit VIEW intent leaves the choice of app to the system, and the upgrade
                // screen stays on the back stack.
                activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
        }
    }
}
