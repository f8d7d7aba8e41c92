package actionmode;

import androidx.appcompat.view.ActionMode;

/** Stand-in for appcompat's action mode bar controller: close() finishes the action mode. */
public class ModeController {
    public ActionMode mode;

    public void close() {
        if (mode != null) {
            mode.finish();
        }
    }
}
