/*
 * Click listener for the torch_light screen: mode 0 opens preUpgradeActivity and any other mode
 * runs the activity's back handling.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.preUpgradeActivity;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.torch_light;

public final class TorchLightClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 selects the back action.
     */
    public final int mode;
    public final torch_light torchActivity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Activity activity = this.torchActivity;
                // The explicit Intent is built from the base context but started through the
                // activity, so it launches in the activity's task.
                Intent intent = new Intent(activity.getBaseContext(), preUpgradeActivity.class);
                activity.startActivity(intent);
                return;
            default:
                torch_light torchLight = this.torchActivity;
                torchLight.onBackPressed();
        }
    }

    public TorchLightClickListener(torch_light torchActivity, int value) {
        this.mode = value;
        this.torchActivity = torchActivity;
    }
}
