/*
 * Shows the host's popup window B at the top of A, filling the width, and then calls I(). If V()
 * is true, A is faded in by an animation kept in D. Otherwise A is made opaque and visible at
 * once.
 */
package ui.compat;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import ui.compat.k_2;

public class PopupShowRunnable implements Runnable {
  public final k_2 popup;

  public PopupShowRunnable(k_2 popup) {
    this.popup = popup;
  }

  @Override
  public void run() {
    popup.B.showAtLocation(
        popup.A, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0 /* x */,
        0 /* y */);
    popup.I();

    if (popup.V()) {
      // Fade the view in from fully transparent
      popup.A.setAlpha(0f);
      k0.q_2 fadeIn = k0.o_2.b(popup.A);
      fadeIn.a(1.0f);
      // D holds the running animation until the end listener clears it.
      popup.D = fadeIn;
      k0.q_2 animation = popup.D;
      ViewPropertyAnimatorListenerAdapter listener =
          new ViewPropertyAnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(View view) {
              popup.A.setAlpha(1f);
              // The listener is removed from D before D is nulled, because the reverse order would
              // dereference null.
              popup.D.d(null);
              popup.D = null;
            }

            @Override
            public void onAnimationStart(View view) {
              popup.A.setVisibility(
                  View.VISIBLE /* visibility= */);
            }
          };
      View animatedView = animation.a.get();
      // The listener is attached only when a.get() yields a view.
      if (animatedView != null) {
        animation.e(animatedView, listener);
      }
    } else {
      popup.A.setAlpha(1f);
      popup.A.setVisibility(View.VISIBLE /* visibility= */);
    }
  }
}
