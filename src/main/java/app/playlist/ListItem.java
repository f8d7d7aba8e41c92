package app.playlist;

/**
 * An entry of the playlist screen's song list: a section header (HeaderItem) or a song
 * (TrackItem).
 */
public interface ListItem {
}
