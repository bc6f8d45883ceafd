/*
 * Runnable that, when run, looks up the drawer_layout view in the held activity and closes its
 * start-edge drawer; if that view is missing or not a DrawerLayout, the call or cast throws.
 */
package tasks;

import android.app.Activity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;

/**
 * Closes the home screen's (ZenreVoConnect) drawer.
 */
public final class ExitRunnable implements Runnable {
    public final Activity activity;

    public ExitRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }
}
