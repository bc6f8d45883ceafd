/*
 * Maps a seek bar's position onto the Magnify activity's window brightness while the user drags
 * it; the touch start and stop callbacks only check their argument.
 */
package app.listeners;

import android.view.WindowManager;
import android.widget.SeekBar;

import checks.NullChecks;
import com.zenrevo.casttotv.miracast.smartview.castingapp.views.activities.Magnify;

public final class MagnifyBrightnessListener implements SeekBar.OnSeekBarChangeListener {
    public final Magnify magnify;

    public MagnifyBrightnessListener(Magnify magnify) {
        this.magnify = magnify;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NullChecks.checkNotNullParameter(seekBar, "seekBar");
        Magnify magnify = this.magnify;
        WindowManager.LayoutParams attributes = magnify.getWindow().getAttributes();
        // Brightness is progress divided by 200, so progress 100 gives 0.5, progress 200 gives 1.0
        // and progress 0 gives 0.
        attributes.screenBrightness = ((float) progress) / 200.0f;
        // The changed attributes take effect only when handed back through setAttributes.
        this.magnify.getWindow().setAttributes(attributes);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        NullChecks.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        NullChecks.checkNotNullParameter(seekBar, "seekBar");
    }
}
