/*
 * Opens a guitar scales, piano scales, guitar chords or chord progression screen from the
 * selected-key activity's menu, with one destination per mode.
 */
package app.ui;

import android.view.MenuItem;

import com.zallatix.backtrackit.activities.SelectedKeyActivity;

/**
 * Each instance handles one menu item, chosen by mode. Every mode except 2 acts on the activity's
 * current keyName.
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
                activity.openGuitarScales(activity.keyName);
                break;
            case 1:
                activity.openPianoScales(activity.keyName);
                break;
            case 2:
                activity.openGuitarChords();
                break;
            // Any mode other than 0, 1 or 2 lands on the chord progression screen.
            default:
                activity.openChordProgression(activity.keyName);
                break;
        }
        // Returning false leaves the click unconsumed, so the menu's normal handling of the item
        // still runs.
        return false;
    }
}
