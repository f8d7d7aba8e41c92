package app.ui;

import android.media.MediaPlayer;

/**
 * A preview that played to its end: the bar slides out.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PreviewActivity activity;

    public PlayerCompletionListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            activity.stopPreview();
        } catch (Exception ignored) {
        }
    }
}
