/*
 * Click handler for a dialog button. It closes the dialog, then either pauses playback and opens
 * the split-track screen, or passes the click to the player activity's vocals handler.
 */
package app.ui3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.backtrackit.splittrack.SplitTrackActivity;

public final class PlaybackClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final boolean withService;
    public final PlayerActivity activity;

    public PlaybackClickListener(AlertDialog dialog, boolean withService, PlayerActivity activity) {
        this.dialog = dialog;
        this.withService = withService;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PlayerActivity activity = this.activity;
        // withService is fixed at construction. When it is true, MusicService.sendPause runs
        // before SplitTrackActivity.launch.
        if(withService){
            MusicService.sendPause(activity);
            SplitTrackActivity.launch(activity);
        }else{
            activity.onVocalsButtonClicked();
        }
    }
}
