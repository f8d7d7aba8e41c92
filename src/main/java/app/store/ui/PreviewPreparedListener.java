/*
 * Starts preview playback as soon as asynchronous preparation of the player completes.
 */
package app.store.ui;

import android.media.MediaPlayer;

public final class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
