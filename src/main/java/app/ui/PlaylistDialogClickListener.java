/*
 * Drives the create-playlist dialog on the playlists screen. Code 0 inflates the text input dialog
 * and wires its Create button to MultiActionClickListener code 0 with the input field, and its
 * cancel button to this class with code 1. It then stores the dialog in the activity's dialogSlot
 * and shows it. Any other code dismisses dialogSlot. Both the cancel path here and a successful
 * create there dismiss through dialogSlot, so the dialog must have been built by code 0 first.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.PlaylistsActivity;

public final class PlaylistDialogClickListener implements View.OnClickListener {
    public final PlaylistsActivity activity;
    public final int action;

    public PlaylistDialogClickListener(PlaylistsActivity playlistsActivity, int action) {
        this.action = action;
        this.activity = playlistsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // create playlist dialog
                PlaylistsActivity activity = this.activity;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.text_input_dialog, null);
                dialogBuilder.setView(dialogView);

                TextView titleView = (TextView) dialogView.findViewById(R.id.title_view);
                titleView.setText("Create Playlist");

                EditText inputView = dialogView.findViewById(R.id.input_view);
                inputView.setHint("Playlist name");
                Button okButton = (Button) dialogView.findViewById(R.id.action1_button);
                okButton.setText("Create");

                // Code 0 there reads this input field, creates the playlist when the name is not
                // empty, and dismisses dialogSlot.
                MultiActionClickListener okListener = new MultiActionClickListener(activity, 0, inputView);
                okButton.setOnClickListener(okListener);

                Button cancelButton = (Button) dialogView.findViewById(R.id.action2_button);
                PlaylistDialogClickListener cancelListener = new PlaylistDialogClickListener(activity, 1);
                cancelButton.setOnClickListener(cancelListener);

                // Stored before showing, so that both button listeners can dismiss this same
                // dialog.
                activity.dialogSlot = dialogBuilder.create();
                try {
                    android.view.Window window = activity.dialogSlot.getWindow();
                    if (window != null) {
                        // Asks for the keyboard to open with the dialog; if that fails, the
                        // failure is only logged and the dialog still shows.
                        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }
                } catch (Exception e) {
                    android.util.Log.w("Playlists", "error showing keyboard e=" + e);
                }
                activity.dialogSlot.show();
                break;
            default:
                this.activity.dialogSlot.dismiss();
                break;
        }

    }
}
