package app.playlist;

/**
 * Asks the playlist screen to show a short message.
 */
public final class ToastMessage implements PlaylistAction {
    public final String message;

    public ToastMessage(String message) {
        this.message = message;
    }
}
