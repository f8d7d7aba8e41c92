package looper;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.zallatix.backtrackit.chordslooper.model.SoundPack;
import com.zallatix.backtrackit.objects.Chord;

import java.util.ArrayList;
import java.util.List;

import player.PlaybackListener;

/**
 * The chords looper's player: plays a chord progression with a sound pack and tells its listeners
 * which chord is playing.
 */
public class ChordManager {
    public final Context context;
    /** Screens told which chord plays and when playback starts or stops. */
    public final List<PlaybackListener> listeners = new ArrayList<>();
    /** The progression the player was last given, one media item per chord. */
    public List<Chord> chordProgression;
    public SoundPack soundPack;
    public boolean isPlaybackActive;
    /** How many times each chord plays before the next one. */
    public int loopCount = 4;

    private ExoPlayer player;
    /** Repeats of the current chord played so far. */
    private int repeats;

    public ChordManager(Context context) {
        this.context = context;
    }

    /** The looper's player, built on first use; it loops the whole progression. */
    public ExoPlayer getPlayer() {
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.addListener(new Player.Listener() {
                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    if (reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                        return;
                    }
                    // Plays each chord loopCount times before moving on to the next one.
                    if (++repeats < loopCount) {
                        player.seekTo(oldPosition.mediaItemIndex, 0);
                        return;
                    }
                    repeats = 0;
                    for (PlaybackListener listener : new ArrayList<>(listeners)) {
                        listener.highlightCurrentChord(newPosition.mediaItemIndex);
                    }
                }
            });
        }
        return player;
    }

    /** The progression being looped; empty before one is given. */
    public List<Chord> getChords() {
        return chordProgression != null ? chordProgression : new ArrayList<>();
    }

    /** The chord the player is at, or null when there is none. */
    public Chord getCurrentChord() {
        List<Chord> chords = getChords();
        int index = getPlayer().getCurrentMediaItemIndex();
        return index >= 0 && index < chords.size() ? chords.get(index) : null;
    }

    /** Starts the progression from its first chord. */
    public void play() {
        ExoPlayer exoPlayer = getPlayer();
        repeats = 0;
        exoPlayer.seekTo(0, 0);
        exoPlayer.setPlayWhenReady(true);
        isPlaybackActive = true;
        for (PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStarted();
            listener.highlightCurrentChord(0);
        }
    }

    public void stop() {
        getPlayer().setPlayWhenReady(false);
        isPlaybackActive = false;
        for (PlaybackListener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStopped();
            listener.highlightCurrentChord(-1);
        }
    }
}
