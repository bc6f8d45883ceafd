/*
 * One click listener for the Share screen's buttons, with the mode given at construction choosing
 * the action: 0 opens a system chooser to share the app's store link as plain text, 1 acts like
 * the back button, 2 sends the link straight to Instagram and every other value sends it to
 * WhatsApp. The link is built from getPackageName() at click time.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Share;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own cases; any other int, negative ones included, reaches the
     * WhatsApp branch.
     */
    public final int mode;
    public final Share shareActivity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Activity activity = this.shareActivity;
                String str = "\nHey check out my app at:\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", str);
                // The chooser lists every installed app that accepts ACTION_SEND with text/plain,
                // so no per-app check is needed here.
                activity.startActivity(Intent.createChooser(intent, "choose one"));
                return;
            case 1:
                Share share = this.shareActivity;
                share.onBackPressed();
                return;
            case 2:
                Share share2 = this.shareActivity;
                Intent intent2 = new Intent("android.intent.action.SEND");
                String str2 = "\nHey check out my app at:\n\nhttps://play.google.com/store/apps/details?id=" + share2.getPackageName();
                intent2.setType("text/plain");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("android.intent.extra.TEXT", str2);
                // Pinning the package makes resolveActivity return null when that app is absent,
                // which the next check turns into a toast instead of an ActivityNotFoundException
                // from startActivity.
                intent2.setPackage("com.instagram.android");
                if (intent2.resolveActivity(share2.getPackageManager()) == null) {
                    Toast.makeText(share2, "Please install instagram first.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    share2.startActivity(intent2);
                    return;
                }
            default:
                Share share3 = this.shareActivity;
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("text/plain");
                intent3.setPackage("com.whatsapp");
                intent3.putExtra("android.intent.extra.TEXT", "\nHey check out my app at:\n\nhttps://play.google.com/store/apps/details?id=" + share3.getPackageName());
                if (intent3.resolveActivity(share3.getPackageManager()) == null) {
                    Toast.makeText(share3, "Please install whatsapp first.", Toast.LENGTH_SHORT).show();
                } else {
                    share3.startActivity(intent3);
                }
        }
    }

    public ShareClickListener(Share share, int mode) {
        this.mode = mode;
        this.shareActivity = share;
    }
}
