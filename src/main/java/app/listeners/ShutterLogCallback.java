/*
 * Shutter callback that only writes a debug line under tag ContentValues when the shutter fires.
 */
package app.listeners;

import android.hardware.Camera;
import android.util.Log;

public final class ShutterLogCallback implements Camera.ShutterCallback {
    public static final ShutterLogCallback INSTANCE = new ShutterLogCallback();

    @Override
    public void onShutter() {
        Log.d("ContentValues","onShutter'd");
    }
}
