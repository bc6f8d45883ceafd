// Stand-in for AppCompat's delegate internals used by the ui.compat listeners: the action-mode view A,
// its popup B and its fade animation D.
package ui.compat;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class k_2 {
    public View A;
    public PopupWindow B;
    public k0.q_2 D;

    /** Ends an ongoing fade of A. */
    public void I() {
        if (D != null) {
            View view = D.a.get();
            if (view != null) {
                ViewCompat.animate(view).cancel();
            }
        }
    }

    /** Whether A should fade in: it has been laid out. */
    public boolean V() {
        return A != null && ViewCompat.isLaidOut(A);
    }

    /** The top inset left over (from insets, else rect): none while A shows over it. */
    public int X(WindowInsetsCompat insets, Rect rect) {
        int top = insets != null ? insets.getSystemWindowInsetTop() : rect.top;
        return A != null && A.getVisibility() == View.VISIBLE ? 0 : top;
    }
}
