package app.ui;

import android.view.MenuItem;

import com.zallatix.backtrackit.activities.KeysListActivity;

/**
 * mode maps to one action: 0 search, 1 filter, 2 sort options, and any other value shuffle.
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
        switch (mode) {
            case 0:
                activity.onSearchClick(null);
                // Returning false leaves the click unconsumed, so the item's default handling
                // still runs.
                return false;
            case 1:
                activity.onFilterClick(null);
                return false;
            case 2:
                activity.showSortOptions();
                return false;
            default:
                activity.onShuffleClick(null);
                return false;
        }
    }
}
