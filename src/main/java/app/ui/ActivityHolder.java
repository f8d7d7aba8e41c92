package app.ui;

/**
 * Receives the native ad requested for a screen; kind tells which screen it is (3:
 * AlbumPageActivity). Holds the screen so the ad can be shown there once one is loaded.
 */
public class ActivityHolder {
    public final int kind;
    public final Object activity;

    public ActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
