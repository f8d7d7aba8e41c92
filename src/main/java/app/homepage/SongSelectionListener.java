package app.homepage;

/**
 * Told when a row of a song list is used: the row itself (play) or its more button (options).
 * Screens name these two onSongPlayClick / onSongClick or onSongClicked / onSongStarted; each
 * pair falls back to the other, so a screen overrides whichever pair it uses.
 */
public interface SongSelectionListener {

    /** The more button of the song at position. */
    default void onSongClick(int position) {
        onSongStarted(position);
    }

    /** The row of the song at position. */
    default void onSongPlayClick(int position) {
        onSongClicked(position);
    }

    /** The more button of the song at position, under its other name. */
    default void onSongStarted(int position) {
    }

    /** The row of the song at position, under its other name. */
    default void onSongClicked(int position) {
    }
}
