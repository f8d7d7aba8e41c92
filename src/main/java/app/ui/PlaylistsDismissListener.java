/*
 * Click handler for the playlists screen. It dismisses footerSlot for mode 0 and menuSlot for any
 * other mode.
 */
package app.ui;

import android.view.View;

import com.zallatix.backtrackit.activities.PlaylistsActivity;

public final class PlaylistsDismissListener implements View.OnClickListener {

    public final int mode;

    public final PlaylistsActivity activity;

    public PlaylistsDismissListener(PlaylistsActivity playlistsActivity, int mode) {
        this.mode = mode;

        this.activity = playlistsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                this.activity.footerSlot.dismiss();
                return;
            default:
                this.activity.menuSlot.dismiss();
                return;
        }
    }
}
