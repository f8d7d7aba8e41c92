package app.ui;

import android.view.View;

import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.downloadservice.DownloadService;

/**
 * Buttons of BackingTrackPageActivity's "download first" dialog, by kind: 0 starts downloading
 * the page's backing track, 1 only closes the dialog. Both close it.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final BackingTrackPageActivity activity;
    public final int kind;

    public DismissDialogListener(BackingTrackPageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            DownloadService.startDownloadFile(activity, activity.backingTrack);
        }
        if (activity.downloadRequiredDialog != null) {
            activity.downloadRequiredDialog.dismiss();
        }
    }
}
