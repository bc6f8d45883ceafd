package ui.compat;

import android.view.View;

import ui.compat.k_2;

public class InsetsListener implements k0.k_2 {
  public final k_2 host;

  public InsetsListener(k_2 host) {
    this.host = host;
  }

  @Override
  public k0.u_2 a(View view, k0.u_2 insets) {
    int oldTopInset = insets.e();
    int newTopInset = host.X(insets, null);

    // Rebuild the insets only when host.X changed the top value; the other three values are passed
    // through unchanged.
    if (oldTopInset != newTopInset) {
      insets = insets.h(
          insets.c(), newTopInset, insets.d(), insets.b());
    }

    return k0.o_2.o(view, insets);
  }
}
