package app.ui;

import android.view.MenuItem;

import com.zallatix.backtrackit.activities.SelectedKeyActivity;

/**
 * Each instance handles one menu item, chosen by mode. Every mode except 2 acts on the activity's
 * current selectedKey.
 */
public final class SelectedKeyMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final SelectedKeyActivity activity;
    public SelectedKeyMenuListener(SelectedKeyActivity selectedKeyActivity, int mode) {
        this.activity = selectedKeyActivity;
        this.mode = mode;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (mode) {
            case 0:
                activity.openKeyOne(activity.selectedKey);
                break;
            case 1:
                activity.openKeyTwo(activity.selectedKey);
                break;
            case 2:
                activity.closeKeyMenu();
                break;
            default:
                activity.openKeyFour(activity.selectedKey);
                break;
        }
        // Returning false leaves the click unconsumed, so normal menu handling still runs.
        return false;
    }
}
