// Stand-in for AppCompat's view helpers; hands on to androidx.core's ViewCompat.
package k0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class o_2 {
    private o_2() {
    }

    /** Lets view apply the insets. */
    public static u_2 o(View view, u_2 insets) {
        return new u_2(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }

    /** The animator of view. */
    public static q_2 b(View view) {
        return new q_2(view);
    }
}
