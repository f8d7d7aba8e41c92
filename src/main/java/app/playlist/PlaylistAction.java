package app.playlist;

/**
 * A one-off action the playlist screen's view model asks the screen to carry out (play songs,
 * show a message).
 */
public interface PlaylistAction {
}
