package app.ui;

import android.media.MediaPlayer;
import android.widget.Toast;

/**
 * A preview that cannot be played: the bar slides out and a short message says so.
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final PreviewActivity activity;

    public PlayerErrorListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(activity, "Sorry, the preview could not be played", Toast.LENGTH_SHORT).show();
        try {
            activity.stopPreview();
        } catch (Exception ignored) {
        }
        // Handled here, so the completion listener is not called as well.
        return true;
    }
}
