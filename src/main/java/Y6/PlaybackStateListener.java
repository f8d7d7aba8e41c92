/*
 * Stops the wrapped player when it reports Player.STATE_ENDED (4), so the player is left stopped
 * after each chord finishes.
 */
package Y6;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlaybackStateListener implements Player.Listener {
    public final ExoPlayer player;

    public PlaybackStateListener(ExoPlayer exoPlayer) {
        this.player = exoPlayer;
    }

    @Override
    public final void onPlaybackStateChanged(int n) {
        if (n == 4) {
            this.player.stop();
        }
    }
}
