/*
 * Turns a seek bar position into a zoom factor for the Magnify camera view. It stores the factor
 * in the activity's zoomScale and scales the view by it on both axes, so the view grows evenly;
 * touch start and stop only check their argument.
 */
package app.listeners;

import android.view.SurfaceView;
import android.widget.SeekBar;

import checks.NullChecks;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Magnify;

public final class MagnifyZoomListener implements SeekBar.OnSeekBarChangeListener {
    public final Magnify magnify;

    public MagnifyZoomListener(Magnify magnify) {
        this.magnify = magnify;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NullChecks.checkNotNullParameter(seekBar, "seek");
        // Zoom is 1 plus progress divided by 5: progress 0 leaves the view at 1.0 and progress 10
        // gives 3.0.
        this.magnify.zoomScale = Float.valueOf(((float) progress) / 5.0f) + 1;
        SurfaceView cameraView = this.magnify.cameraView;
        NullChecks.checkNotNull(cameraView);
        Float e = this.magnify.zoomScale;
        NullChecks.checkNotNull(e);
        cameraView.setScaleX(e);
        SurfaceView cameraView2 = this.magnify.cameraView;
        NullChecks.checkNotNull(cameraView2);
        Float e2 = this.magnify.zoomScale;
        NullChecks.checkNotNull(e2);
        cameraView2.setScaleY(e2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        NullChecks.checkNotNullParameter(seekBar, "seek");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        NullChecks.checkNotNullParameter(seekBar, "seek");
    }
}
