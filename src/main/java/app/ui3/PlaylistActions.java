package app.ui3;

/**
 * Implemented by the screen that hosts PlaylistOptionsFragment; the sheet's rows act on it.
 */
public interface PlaylistActions {
}
