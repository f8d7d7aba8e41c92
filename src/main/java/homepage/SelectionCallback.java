package homepage;

/**
 * Marks a screen whose song list picks several songs (SelectSongsActivity): its SongListAdapter,
 * in multi-select mode, ticks rows into the screen's selection instead of playing them.
 */
public interface SelectionCallback {
}
