/*
 * Camera JPEG callback. It decodes the captured bytes into a bitmap, stores it in Magnify.bitmap
 * (which the save button reads) and passes it to Magnify.saveBitmap. File and I/O errors from
 * saving are printed only, and the decoded bitmap stays on the activity.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Magnify;

import java.io.FileNotFoundException;
import java.io.IOException;

import checks.NullChecks;

public final class MagnifyPictureCallback implements Camera.PictureCallback {
    public final Magnify magnify;

    public MagnifyPictureCallback(Magnify magnify) {
        this.magnify = magnify;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Magnify magnify = this.magnify;
        // The camera passes null data when no image of this format is available. Nothing is
        // decoded then, and Magnify.bitmap keeps its earlier value.
        if(data!=null) {
            try {
                magnify.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Bitmap bitmap = magnify.bitmap;
                NullChecks.checkNotNull(bitmap);
                magnify.saveBitmap(bitmap);
            }
                catch (FileNotFoundException fnf ){
                    fnf.printStackTrace();
                }
                catch(IOException ioe){

                    ioe.printStackTrace();
                }

            }
        }
    }
