/*
 * Back-key handler for a dialog: pressing back dismisses the owner's chordPopup and consumes the
 * event even if dismissing throws, while any other key returns false so normal handling goes on.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

public final class DialogKeyListener implements View.OnKeyListener {

    @Override
    public final boolean onKey(View dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                owner.chordPopup.dismiss();
            }
            catch (Exception e) {
                // do nothing
            }
            return true;
        }
        return false;
    }

    public DialogKeyListener(BacktrackitBaseActivity owner) {
        this.owner = owner;
    }

    public final BacktrackitBaseActivity owner;
}
