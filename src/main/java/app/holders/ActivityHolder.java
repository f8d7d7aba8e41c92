package app.holders;

/**
 * Holds the screen that opened a dialog, so the dialog can report back to it. kind tells which
 * screen it is (8: SettingsActivity, for the folder picker). It also receives the native ad
 * requested for a screen (3: AlbumPageActivity), holding the screen so the ad can be shown there.
 */
public class ActivityHolder {
    public final int kind;
    public final Object activity;

    public ActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
