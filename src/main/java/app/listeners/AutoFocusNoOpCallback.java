/*
 * Autofocus callback that ignores both the result and the camera, shared through the stateless
 * INSTANCE.
 */
package app.listeners;

import android.hardware.Camera;

public final class AutoFocusNoOpCallback implements Camera.AutoFocusCallback {
    public static final AutoFocusNoOpCallback INSTANCE = new AutoFocusNoOpCallback();

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }
}
