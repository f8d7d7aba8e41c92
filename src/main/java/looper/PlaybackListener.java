package looper;

/**
 * A screen that follows the chords looper (ChordManager): player.PlaybackListener plus the play
 * button's icons. The chord highlight arrives as onChordChanged.
 */
public interface PlaybackListener extends player.PlaybackListener {
    void onChordChanged(int index);

    void showPlayIcon();

    void showPauseIcon();

    @Override
    default void highlightCurrentChord(int index) {
        onChordChanged(index);
    }
}
