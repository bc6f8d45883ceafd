/*
 * Contract for decoding parts of an image: a rectangle at a given sample size, the full image
 * dimensions for a Uri, and a recycle step with a query for whether it has happened.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

public interface RegionDecoder {
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    Point getImageSize(Context context, Uri uri) throws PackageManager.NameNotFoundException, IOException;

    boolean isRecycled();

    void recycle();
}
