/*
 * Holds a media source, player and drummer activity as public fields and overrides no
 * Player.Listener method, so it reacts to no player event.
 */
package app.ui.drummer;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;

import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

public final class DrumPlaybackListener implements Player.Listener {
    public ConcatenatingMediaSource mediaSource;
    public ExoPlayer player;
    public DrummerActivity drummer;

    public DrumPlaybackListener() {
    }
}
