/*
 * Raw-picture camera callback that ignores the raw bytes and only writes a debug line under tag
 * ContentValues.
 */
package app.listeners;

import android.hardware.Camera;
import android.util.Log;

public final class RawPictureCallback implements Camera.PictureCallback {
    public static final RawPictureCallback INSTANCE = new RawPictureCallback();

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {
       Log.d("ContentValues","onPictureTaken - raw");
    }
}
