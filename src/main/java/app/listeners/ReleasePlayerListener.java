/*
 * Frees each MediaPlayer as soon as its playback ends; it holds no state, so one instance can
 * serve many players.
 */
package app.listeners;

import android.media.MediaPlayer;

public final class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    public static final ReleasePlayerListener instance = new ReleasePlayerListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
