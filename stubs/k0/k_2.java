// Stand-in for AppCompat's insets listener: a(View, u_2), handed on as androidx.core's
// OnApplyWindowInsetsListener.
package k0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public interface k_2 extends OnApplyWindowInsetsListener {
    u_2 a(View view, u_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return a(view, new u_2(insets)).insets;
    }
}
