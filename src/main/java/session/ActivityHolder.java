package session;

import android.app.Activity;

/**
 * The player screen that is currently open, or null: set when it is created and cleared when it
 * is destroyed.
 */
public final class ActivityHolder {
    public static Activity current;

    private ActivityHolder() {
    }
}
