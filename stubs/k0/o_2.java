// Stand-in for AppCompat's view helpers: b hands out the view animator that ui.compat reads the view of.
package k0;

import android.view.View;

public final class o_2 {
    private o_2() {
    }

    /** The animator of view. */
    public static q_2 b(View view) {
        return new q_2(view);
    }
}
