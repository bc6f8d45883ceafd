/*
 * Second mode-driven click listener for the Share screen. Modes 0 and 2 and the default send the
 * app's store link as plain text to a single package (Twitter, Skype, Gmail) after checking
 * resolveActivity, mode 1 opens an SMS composer with the link prefilled, and mode 3 opens
 * preUpgradeActivity. The activity is read from the field on each click, and the link comes from
 * getPackageName().
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Share;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;

public final class ShareTargetClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 have cases; any other value, negative included, falls to the Gmail branch.
     */
    public final int mode;
    public final Share shareActivity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Activity activity = this.shareActivity;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setPackage("com.twitter.android");
                intent.putExtra("android.intent.extra.TEXT", "\nHey check out my app at:\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // A null resolution means no activity in that package handles the send, so a toast
                // replaces the launch and nothing is started.
                if (intent.resolveActivity(activity.getPackageManager()) == null) {
                    Toast.makeText(activity, "Please install twitter first.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    activity.startActivity(intent);
                    return;
                }
            case 1:
                Activity activity2 = this.shareActivity;
                try {
                    String str = "\nHey check out my app at:\n\nhttps://play.google.com/store/apps/details?id=" + activity2.getPackageName();
                    Intent intent2 = new Intent("android.intent.action.MAIN");
                    // This intent matches apps that declare the mms-sms directory type rather than
                    // generic ACTION_SEND targets, so the link goes in the sms_body extra instead
                    // of EXTRA_TEXT.
                    intent2.setType("vnd.android-dir/mms-sms");
                    // NEW_TASK with CLEAR_TOP and SINGLE_TOP reuses a running instance of the
                    // messaging screen, clearing anything above it, rather than stacking a new
                    // one.
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("sms_body", str);
                    // setDataAndType keeps the type; setData alone would clear it.
                    intent2.setDataAndType(Uri.parse("content://sms/inbox"), intent2.getType());
                    activity2.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity2, "Upgrade play services to share Directly Via Sms or share by Other Button", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                Activity activity3 = this.shareActivity;
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("text/plain");
                intent3.setPackage("com.skype.raider");
                intent3.putExtra("android.intent.extra.TEXT", "\nHey check out my app at:\n\nhttps://play.google.com/store/apps/details?id=" + activity3.getPackageName());
                if (intent3.resolveActivity(activity3.getPackageManager()) == null) {
                    Toast.makeText(activity3, "Please install skype first.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    activity3.startActivity(intent3);
                    return;
                }
            case 3:
                Activity activity4 = this.shareActivity;
                // Starts the upgrade screen with an explicit Intent; no NEW_TASK flag is needed
                // because the caller is an Activity.
                activity4.startActivity(new Intent(activity4, preUpgradeActivity.class));
                View inflate = activity4.getLayoutInflater().inflate(R.layout.upgrade_now_activity, null);
                Button button = inflate.findViewById(R.id.starfreetrail);
                button.setText(R.string.upgrade_now);
                return;
            default:
                Activity activity5 = this.shareActivity;
                Intent intent4 = new Intent("android.intent.action.SEND");
                intent4.setType("text/plain");
                intent4.setPackage("com.google.android.gm");
                intent4.putExtra("android.intent.extra.TEXT", "\nHey check out my app at:\n\nhttps://play.google.com/store/apps/details?id=" + activity5.getPackageName());
                // Gmail is the only target here that also gets a subject line, filled with a fixed
                // title.
                intent4.putExtra("android.intent.extra.SUBJECT", "Screen Mirroring");
                if (intent4.resolveActivity(activity5.getPackageManager()) == null) {
                    Toast.makeText(activity5, "Please install gmail first.", Toast.LENGTH_SHORT).show();
                } else {
                    activity5.startActivity(intent4);
                }
        }
    }

    public ShareTargetClickListener(Share share, int mode) {
        this.mode = mode;
        this.shareActivity = share;
    }
}
