package app.listeners;

import android.media.MediaPlayer;

/**
 * When playback ends, releases the player that finished. After that it cannot be used again, so
 * the stateless INSTANCE suits only one-shot players.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final MediaCompletionListener INSTANCE = new MediaCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
