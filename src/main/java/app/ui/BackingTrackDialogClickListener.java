/*
 * Handles the buttons of the backing track page's dialogs. Code 0 dismisses the unavailable dialog
 * and finishes with -1, the value of Activity.RESULT_OK. Any other code dismisses the unlock
 * dialog and opens purchase with the label "Watch Video Ad".
 */
package app.ui;

import android.view.View;

import com.zallatix.backtrackit.activities.BackingTrackPageActivity;

import analytics.MessageHelper;

public final class BackingTrackDialogClickListener implements View.OnClickListener {
    public final BackingTrackPageActivity activity;
    public final int action;

    public BackingTrackDialogClickListener(BackingTrackPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                BackingTrackPageActivity activity = this.activity;
                activity.unavailableDialog.dismiss();
                MessageHelper.finishWithResult(activity, -1);
                return;
            // Every code other than 0 lands here.
            default:
                activity = this.activity;
                activity.unlockDialog.dismiss();
                activity.openPurchase("Watch Video Ad");
                break;
        }
    }
}
