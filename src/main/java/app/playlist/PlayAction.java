package app.playlist;

import java.util.ArrayList;

/**
 * Asks the playlist screen to play songs from startIndex, as the queue named sourceName (the
 * playlist's id), under the title shown for it.
 */
public final class PlayAction implements PlaylistAction {
    public final int startIndex;
    public final ArrayList songs;
    public final String sourceName;
    public final String title;

    public PlayAction(int startIndex, ArrayList songs, String sourceName, String title) {
        this.startIndex = startIndex;
        this.songs = songs;
        this.sourceName = sourceName;
        this.title = title;
    }
}
