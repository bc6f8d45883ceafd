/*
 * A stateless, shareable animation update listener whose callback does nothing on each frame.
 */
package app.listeners;

import android.animation.ValueAnimator;

public final class SpeedTestAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public static final SpeedTestAnimListener instance = new SpeedTestAnimListener();

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
