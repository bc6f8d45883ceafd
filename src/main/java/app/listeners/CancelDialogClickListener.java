/*
 * Click handler for a dialog button in ZenreVoConnect: it sets the activity's result to
 * RESULT_CANCELED and then dismisses the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.ZenreVoConnect;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ZenreVoConnect activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        AlertDialog dialog = this.dialog;
        // The result is delivered only when the activity finishes.
        activity.setResult(Activity.RESULT_CANCELED);
        // Dismissing does not finish the activity, so the user stays on ZenreVoConnect after this
        // click.
        dialog.dismiss();
    }

    public CancelDialogClickListener(ZenreVoConnect activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }
}
