/*
 * Lets the host k_2 rewrite the top system window inset, then applies the view's default inset
 * handling.
 */
package ui.compat;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import ui.compat.k_2;

public class InsetsListener implements OnApplyWindowInsetsListener {
  public final k_2 host;

  public InsetsListener(k_2 host) {
    this.host = host;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    int oldTopInset = insets.getSystemWindowInsetTop();
    int newTopInset = host.X(insets, null);

    // Example: insets 0/48/0/0 with X returning 24 become 0/24/0/0. If X returns 48, the insets
    // pass through untouched.
    if (oldTopInset != newTopInset) {
      insets = insets.replaceSystemWindowInsets(
          insets.getSystemWindowInsetLeft(), newTopInset, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    return ViewCompat.onApplyWindowInsets(view, insets);
  }
}
