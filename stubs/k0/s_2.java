// Stand-in for AppCompat's view-animation listener: c(View) at the start, b(View) at the end, handed
// on from androidx.core's ViewPropertyAnimatorListenerAdapter.
package k0;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public class s_2 extends ViewPropertyAnimatorListenerAdapter {
    public void b(View view) {
    }

    public void c(View view) {
    }

    @Override
    public void onAnimationStart(View view) {
        c(view);
    }

    @Override
    public void onAnimationEnd(View view) {
        b(view);
    }
}
