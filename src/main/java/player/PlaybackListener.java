package player;

/**
 * Listener of the chords looper's player (looper.ChordManager): told which chord of the
 * progression is playing and when playback starts or stops.
 */
public interface PlaybackListener {
    /** The chord at index is now playing; -1 clears the highlight. */
    void highlightCurrentChord(int index);

    void onPlaybackStarted();

    void onPlaybackStopped();
}
