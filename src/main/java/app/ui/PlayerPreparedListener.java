package app.ui;

import android.media.MediaPlayer;

/**
 * Starts a PreviewActivity's preview once its stream is ready, unless the preview was stopped in
 * the meantime.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PreviewActivity activity;

    public PlayerPreparedListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (!activity.stopped) {
            mediaPlayer.start();
        }
    }
}
