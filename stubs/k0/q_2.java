// Stand-in for AppCompat's view animator; hands on to androidx.core's ViewPropertyAnimatorCompat of the
// view held in a.
package k0;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

public class q_2 {
    public final WeakReference<View> a;

    public q_2(View view) {
        this.a = new WeakReference<>(view);
    }

    /** Animates the alpha to value. */
    public q_2 a(float value) {
        View view = a.get();
        if (view != null) {
            ViewCompat.animate(view).alpha(value);
        }
        return this;
    }

    /** Sets (or with null clears) the listener. */
    public q_2 d(ViewPropertyAnimatorListener listener) {
        View view = a.get();
        if (view != null) {
            ViewCompat.animate(view).setListener(listener);
        }
        return this;
    }

    /** Sets the listener of view's animation. */
    public void e(View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view).setListener(listener);
    }
}
