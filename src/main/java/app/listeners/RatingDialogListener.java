/*
 * Rating-bar listener for ZenreVoConnect's rating dialog: a rating above 4 opens this app's store
 * details page through a VIEW intent, and any lower rating shows a thank-you toast and dismisses
 * the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import com.zenrevo.casttotv.miracast.smartview.castingapp.BuildConfig;
import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;

public final class RatingDialogListener implements RatingBar.OnRatingBarChangeListener {
    public final ZenreVoConnect activity;
    public final AlertDialog dialog;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Activity activity = this.activity;
        AlertDialog dialog = this.dialog;
        // High ratings open the store page, others only get a thank-you toast
        if (rating > 4.0f) {
            StringBuilder sb = new StringBuilder("http://play.google.com/store/apps/details?id=");
            sb.append(BuildConfig.APPLICATION_ID);
            Uri parse = Uri.parse(sb.toString());
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // NO_HISTORY keeps the store screen off the back stack once it is left; NEW_DOCUMENT
            // with MULTIPLE_TASK opens it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(intent);
                // Reached only if startActivity did not throw, so the dialog stays open when the
                // first launch fails.
                dialog.dismiss();
            } catch (ActivityNotFoundException e) {
                // The fallback retries the same URL with a bare VIEW intent and no flags, and it
                // does not dismiss the dialog.
                StringBuilder sb2 = new StringBuilder("http://play.google.com/store/apps/details?id=");
                sb2.append(BuildConfig.APPLICATION_ID);
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb2.toString())));
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.thankfeedback), Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    public RatingDialogListener(ZenreVoConnect activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }
}
