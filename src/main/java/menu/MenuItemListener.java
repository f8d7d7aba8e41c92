/*
 * Handles a click on a toolbar item of the split track screen: it logs an analytics event, then
 * opens the list of saved split tracks, and does the same whatever its kind.
 */
package menu;

import android.content.Intent;
import android.view.MenuItem;

import com.zallatix.backtrackit.splittrack.SplitTrackActivity;
import com.zallatix.backtrackit.splittrack.SplitTracksListActivity;

import analytics.Analytics;

/**
 * The split track screen's toolbar item (kind 2): opens the list of saved split tracks.
 */
public final class MenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final SplitTrackActivity activity;
    public final int kind;

    public MenuItemListener(SplitTrackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Analytics.logEvent(this.activity, "Track Splitter User opened split tracks");
        this.activity.startActivity(new Intent(this.activity, SplitTracksListActivity.class));
        // Returning true marks the click as consumed, so no other handler runs for this item.
        return true;
    }
}
