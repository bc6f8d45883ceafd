// Stand-in for AppCompat's view of window insets; hands on to androidx.core's WindowInsetsCompat.
package k0;

import androidx.core.view.WindowInsetsCompat;

@SuppressWarnings("deprecation")
public class u_2 {
    public final WindowInsetsCompat insets;

    public u_2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** System window inset left. */
    public int c() {
        return insets.getSystemWindowInsetLeft();
    }

    /** System window inset top. */
    public int e() {
        return insets.getSystemWindowInsetTop();
    }

    /** System window inset right. */
    public int d() {
        return insets.getSystemWindowInsetRight();
    }

    /** System window inset bottom. */
    public int b() {
        return insets.getSystemWindowInsetBottom();
    }

    /** These insets with the system window insets replaced. */
    public u_2 h(int left, int top, int right, int bottom) {
        return new u_2(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
