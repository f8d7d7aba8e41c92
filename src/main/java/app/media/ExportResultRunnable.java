/*
 * Reports how a mix export ended. It closes the progress dialog and then, depending on kind, shows
 * either a failure toast or a completion dialog. Both are shown on the activity taken from the
 * owner's B field.
 */
package app.media;

import androidx.appcompat.app.AlertDialog;

import analytics.MessageHelper;
import com.zallatix.backtrackit.splittrack.SplitTrackActivity;

public final class ExportResultRunnable implements Runnable {
    public final int kind;
    public final com.google.android.gms.common.internal.v_2 owner;
    public final AlertDialog dialog;
    public final String message;

    public ExportResultRunnable(com.google.android.gms.common.internal.v_2 owner, AlertDialog dialog, String message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void run() {
        com.google.android.gms.common.internal.v_2 owner = this.owner;
        AlertDialog dialog = this.dialog;
        String message = this.message;
        // Kind 0 treats message as the error text. Every other kind treats it as the exported
        // file's location, so kind 1 with "/x/mix.wav" shows that path under the success sentence.
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                String errorMsg = "Export failed: " + message;
                MessageHelper.showToast((SplitTrackActivity) owner.B, 0, errorMsg);
                break;
            default:
                dialog.dismiss();
                int version = SplitTrackActivity.VERSION;
                SplitTrackActivity activity = (SplitTrackActivity) owner.B;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle("Export Complete");
                String successMsg = "Your mixed track has been exported successfully at:\n\n".concat(message);
                builder.setMessage(successMsg);
                // A null listener means OK only closes the dialog.
                builder.setPositiveButton("OK", null);
                builder.create().show();
                break;
        }
    }
}
