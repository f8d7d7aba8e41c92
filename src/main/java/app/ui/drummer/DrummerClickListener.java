package app.ui.drummer;

import android.content.Intent;
import android.view.View;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.ExoPlayer;

import com.zallatix.backtrackit.activities.drummer.DrummerActivity;

/**
 * The drummer screen's buttons, by kind: 0 relaunches the app after a playback error, 1 plays or
 * pauses, 2 and 4 take the tempo one BPM down or up (within the 40 BPM around the track's own,
 * the range of bpmLabels), 3 skips to the next part of the playlist.
 */
public final class DrummerClickListener implements View.OnClickListener {
    public final DrummerActivity activity;
    public final int kind;

    public DrummerClickListener(DrummerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(launch);
                }
                activity.finish();
                return;
            }
            case 1: {
                ExoPlayer player = player();
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else if (player.getMediaItemCount() == 0) {
                    activity.loadPlaylist(true);
                } else {
                    player.play();
                }
                return;
            }
            case 2:
                changeBpm(-1);
                return;
            case 3: {
                ExoPlayer player = player();
                if (player == null) {
                    return;
                }
                if (player.hasNextMediaItem()) {
                    player.seekToNextMediaItem();
                } else {
                    player.seekTo(0, 0);
                }
                return;
            }
            default:
                changeBpm(1);
        }
    }

    public final ExoPlayer player() {
        return activity.player == null ? null : activity.player.player;
    }

    /** Plays the track step BPM faster or slower, keeping within bpm - 20 to bpm + 19. */
    public final void changeBpm(int step) {
        ExoPlayer player = player();
        if (player == null || activity.track == null || activity.track.bpm <= 0) {
            return;
        }
        int base = activity.track.bpm;
        int current = Math.round(base * player.getPlaybackParameters().speed);
        int target = Math.max(base - 20, Math.min(base + 19, current + step));
        player.setPlaybackParameters(new PlaybackParameters(target / (float) base));
    }
}
