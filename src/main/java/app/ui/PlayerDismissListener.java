/*
 * Refreshes the player screen's song info each time the popup window it is attached to is
 * dismissed, by calling updateSongInfo on the PlayerActivity it holds.
 */
package app.ui;

import android.widget.PopupWindow;

import reactive.WorkScheduler;
import com.zallatix.backtrackit.activities.PlayerActivity;

public final class PlayerDismissListener implements PopupWindow.OnDismissListener {
    public final PlayerActivity activity;

    public PlayerDismissListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onDismiss() {
        WorkScheduler stateCache = PlayerActivity.backgroundScheduler;
        this.activity.updateSongInfo();
    }
}
