/*
 * Logs a MediaPlayer error with its what and extra codes, then hides the store preview player if
 * the presenter still has an activity.
 */
package app.store.ui;

import android.media.MediaPlayer;
import android.util.Log;

import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;

public final class PreviewErrorListener implements MediaPlayer.OnErrorListener {
    public final StorePresenter presenter;

    public PreviewErrorListener(StorePresenter storePresenter) {
        this.presenter = storePresenter;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.d("StorePresenter", "error playing preview what=" + what + " extra=" + extra);
        StoreActivity storeActivity = this.presenter.activity;
        if (storeActivity != null) {
            storeActivity.hidePreviewPlayer();
        }
        // Returning false marks the error as unhandled, so MediaPlayer also calls the completion
        // listener.
        return false;
    }
}
