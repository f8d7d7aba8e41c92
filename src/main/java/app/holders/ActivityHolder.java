package app.holders;

/**
 * Holds the screen that opened a dialog, so the dialog can report back to it. kind tells which
 * screen it is (8: SettingsActivity, for the folder picker).
 */
public class ActivityHolder {
    public final int kind;
    public final Object activity;

    public ActivityHolder(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
