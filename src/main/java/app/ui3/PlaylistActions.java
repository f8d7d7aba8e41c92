package app.ui3;

/**
 * Implemented by the screen that hosts PlaylistOptionsFragment; the sheet's rows act on it.
 */
public interface PlaylistActions {

    /** A playlist of the list was tapped. */
    default void onPlaylistSelected(com.zallatix.backtrackit.objects.Playlist playlist) {
    }
}
