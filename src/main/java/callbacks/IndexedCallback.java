package callbacks;

import app.rx.RateDialogHelper;

/**
 * Small callback that serves several roles through kind. Kind 19 is the one MainActivity hands to
 * the rate dialog; the dialog's listener does not keep it, so it has nothing to do.
 */
public final class IndexedCallback implements RateDialogHelper {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}
