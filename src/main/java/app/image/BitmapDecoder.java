/*
 * Contract for decoding the whole image at a content Uri into a Bitmap, using the Context to
 * resolve it. Lookup and read failures surface as checked exceptions.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public interface BitmapDecoder {
    Bitmap decodeBitmap(Context context, Uri bitmapUri) throws PackageManager.NameNotFoundException, IOException;
}
