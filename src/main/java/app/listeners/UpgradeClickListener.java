/*
 * Click handler for buttons on the upgrade screen. Kind picks the target: one activity is started
 * with an explicit intent, and otherwise the policy web page is opened through an implicit VIEW
 * intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.UpgradeActivity;

/**
 * Kind 0 opens ZenreVoConnect. Any other kind opens the privacy policy page.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeActivity activity;
    public final int kind;

    public UpgradeClickListener(UpgradeActivity activity,int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0:
                Activity connectActivity = activity;
                // The explicit intent names its class, so it needs no intent filter and no flags.
                connectActivity.startActivity(new Intent(connectActivity, ZenreVoConnect.class));
                break;
            default:
                Activity hostActivity = activity;
                Uri uri = Uri.parse("https://privacy-policy.example/home");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                hostActivity.startActivity(intent);
                break;
        }
    }
}
