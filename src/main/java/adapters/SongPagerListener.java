package adapters;

/**
 * Told when the song card at index of the player's song pager is tapped.
 */
public interface SongPagerListener {
    void onSongItemClicked(int index);
}
