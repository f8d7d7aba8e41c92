/*
 * Handles the shift dialog's buttons by action code. Code 0 logs an analytics event and opens the
 * song edit dialog for the dialog's song. Code 1 dismisses the dialog. Any other code resets the
 * value and then redraws the picker.
 */
package shift;

import android.view.View;

import analytics.Analytics;
import editing.EditSongDialog;

import com.zallatix.backtrackit.activities.PlayerActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final BaseShiftDialog dialog;

    public DialogButtonListener(BaseShiftDialog baseShiftDialog, int i) {
        this.action = i;
        this.dialog = baseShiftDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseShiftDialog baseShiftDialog = this.dialog;
                PlayerActivity playerActivity = baseShiftDialog.activity;
                Analytics.logEvent(playerActivity, "User clicked on edit key/tempo");
                new EditSongDialog(playerActivity, baseShiftDialog).show(baseShiftDialog.song());
                break;
            case 1:
                this.dialog.dismiss();
                break;
            default:
                BaseShiftDialog baseShiftDialog2 = this.dialog;
                // applyValue must run before updateDisplayedValues so the picker is redrawn from
                // the reset state.
                baseShiftDialog2.applyValue();
                baseShiftDialog2.updateDisplayedValues();
                break;
        }
    }
}
