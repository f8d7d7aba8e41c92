/*
 * A click listener for the Sync Mode help: caseId 0 logs the click and opens the help dialog, and
 * any other value dismisses it.
 */
package app.ui;

import android.view.View;

import analytics.Analytics;

public final class SyncDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final PianoSyncedActivity host;

    public SyncDialogClickListener(PianoSyncedActivity host, int caseId) {
        this.caseId = caseId;
        this.host = host;
    }

    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                PianoSyncedActivity activity = host;
                Analytics.logEvent(activity, "User clicked help button for Sync Mode");
                activity.showHelpDialog();
                break;
            default:
                // Relies on helpDialog already being built, since showHelpDialog creates this
                // button together with the dialog.
                host.helpDialog.dismiss();
        }
    }
}
