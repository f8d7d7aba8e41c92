/*
 * Handles clicks on the player's dialog buttons: the mode fixed at construction picks the action,
 * and each action works on the dialogs and activity held by the shared DialogHolder.
 */
package app.ui3;

import app.dialog.DialogHolder;

import analytics.MessageHelper;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zallatix.backtrackit.activities.PlayerActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final DialogHolder holder;

    public DialogButtonListener(DialogHolder dialogHolder, int i) {
        this.mode = i;
        this.holder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        DialogHolder dialogHolder = this.holder;
        switch (mode) {
            case 0:
                ((AlertDialog) dialogHolder.messageDialog).dismiss();
                MessageHelper.show((PlayerActivity) dialogHolder.activity, -1);
                return;
            // Mode 1 closes the play-next prompt first, then hands control to the activity to move
            // on or finish.
            case 1:
                ((AlertDialog) dialogHolder.playNextDialog).dismiss();
                ((PlayerActivity) dialogHolder.activity).playNextSongOrFinish();
                return;
            case 2:
                ((PlayerActivity) dialogHolder.activity).finish();
                return;
            case 3:
                ((AlertDialog) dialogHolder.saveTrackDialog).dismiss();
                return;
            // Any mode outside 0 to 3 lands here, so an unexpected mode still dismisses the
            // save-loop dialog.
            default:
                ((AlertDialog) dialogHolder.saveLoopDialog).dismiss();
                return;
        }
    }
}
