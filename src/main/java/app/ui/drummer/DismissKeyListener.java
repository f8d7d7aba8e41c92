/*
 * Closes a popup when the back key is pressed, for three callers chosen by kind. Kinds 0 and 1
 * dismiss the PopupWindow directly, and any other kind treats the window as a BaseShiftDialog and
 * dismisses that. In every kind the back key is consumed and any other key is passed on.
 */
package app.ui.drummer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

import shift.BaseShiftDialog;

public final class DismissKeyListener implements View.OnKeyListener {
    public final int kind;
    public final PopupWindow window;

    public DismissKeyListener(PopupWindow popupWindow, int n) {
        this.kind = n;
        this.window = popupWindow;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            default:
                // The cast assumes a BaseShiftDialog was passed as the window whenever kind is
                // neither 0 nor 1; otherwise it throws ClassCastException.
                BaseShiftDialog baseShiftDialog = (BaseShiftDialog) this.window;
                // Key code 4 is KeyEvent.KEYCODE_BACK. Exceptions from dismiss are swallowed, so
                // the key is still reported as handled.
                if (keyCode == 4) {
                    try {
                        baseShiftDialog.dismiss();
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            case 1:
                int n = SingingExerciseActivity.START_INDEX;
                PopupWindow popupWindow = this.window;
                if (keyCode == 4) {
                    try {
                        popupWindow.dismiss();
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            case 0:
                PopupWindow popupWindow2 = this.window;
                if (keyCode == 4) {
                    try {
                        popupWindow2.dismiss();
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
        }
    }
}
