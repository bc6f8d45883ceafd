/*
 * Runs when autofocus finishes. It takes the picture with the shutter, raw and JPEG callbacks
 * stored on Magnify, then switches the screen to review mode. Review mode shows the renew,
 * download and share icons and hides the zoom and brightness seek bars, the capture button and the
 * torch. It also sets Magnify.interstitialShown to true.
 */
package app.listeners;

import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.zenrevo.casttotv.miracast.smartview.castingapp.R;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Magnify;

public final class MagnifyAutoFocusCallback implements Camera.AutoFocusCallback {
    public final Magnify magnify;

    public MagnifyAutoFocusCallback(Magnify magnify) {
        this.magnify = magnify;
    }



    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Magnify activity = this.magnify;
        // The picture is taken whether or not focusing succeeded, since the success flag is never
        // read.
        camera.takePicture(activity.shutterCallback, activity.rawPictureCallback, activity.pictureCallback);
        ((ImageView)activity.findViewById(R.id.reNewImg)).setVisibility(View.VISIBLE);
        ((ImageView)activity.findViewById(R.id.downImage)).setVisibility(View.VISIBLE);
        ((ImageView)activity.findViewById(R.id.shareImage)).setVisibility(View.VISIBLE);
        ((SeekBar)activity.findViewById(R.id.seekbar)).setVisibility(View.GONE);
        ((SeekBar)activity.findViewById(R.id.seekbarbrightness)).setVisibility(View.GONE);
        ((ImageView)activity.findViewById(R.id.magnifyCamera)).setVisibility(View.INVISIBLE);
        ((ImageView)activity.findViewById(R.id.magnifytorch)).setVisibility(View.GONE);
        activity.interstitialShown = true;


    }
}
