package app.ui;

import android.widget.PopupWindow;

import app.playback.PlayerStateCache;
import com.zallatix.backtrackit.activities.PlayerActivity;

public final class PlayerDismissListener implements PopupWindow.OnDismissListener {
    public final PlayerActivity activity;

    public PlayerDismissListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override
    public final void onDismiss() {
        PlayerStateCache stateCache = PlayerActivity.stateCache;
        // Refreshes the displayed song info once the popup closes.
        this.activity.updateSongInfo();
    }
}
