package app.ui;

import android.view.MenuItem;

import com.zallatix.backtrackit.activities.KeysListActivity;

/**
 * Keys page menu item: mode is the note naming it selects (0 sharp, 1 flat, 2 English, 3 German).
 */
public final class KeysMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final KeysListActivity activity;

    public KeysMenuItemListener(KeysListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false leaves the click unconsumed, so the item's default handling still runs.
        activity.selectNoteNaming(mode);
        return false;
    }
}
