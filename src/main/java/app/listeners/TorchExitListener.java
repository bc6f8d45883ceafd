/*
 * Closes the torch screen when a dialog button is pressed; the button index is ignored, so every
 * button it is attached to finishes the activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.torch_light;

public final class TorchExitListener implements DialogInterface.OnClickListener {
    public final torch_light torchLight;

    public TorchExitListener(torch_light torchlight) {
        this.torchLight = torchlight;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.torchLight;
        activity.finish();
    }
}
