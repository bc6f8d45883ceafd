/*
 * On animation end, forces host view A opaque and clears D along with its listener. On start,
 * shows A, sends a window-state accessibility event and asks a View parent to reapply insets.
 */
package ui.compat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import ui.compat.k_2;

public class VisibilityListenerAdapter extends ViewPropertyAnimatorListenerAdapter {
  public final k_2 host;

  public VisibilityListenerAdapter(k_2 host) {
    this.host = host;
  }

  @Override
  public void onAnimationEnd(View view) {
    host.A.setAlpha(1f);
    // Expects D to be set when the end event arrives. d(null) must run before D is nulled.
    host.D.d(null);
    host.D = null;
  }

  @Override
  public void onAnimationStart(View view) {
    host.A.setVisibility(View.VISIBLE);
    host.A.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    if (host.A.getParent() instanceof View) {
      ((View) host.A.getParent()).requestApplyInsets();
    }
  }
}
