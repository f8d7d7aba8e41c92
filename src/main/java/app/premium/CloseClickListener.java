/*
 * Forwards a click to PremiumFragment.onCloseClicked, and every mode value takes that same call.
 * The fragment passes 1 for the continue button and 0 for the snackbar action.
 */
package app.premium;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final PremiumFragment page;
    public final int mode;

    public CloseClickListener(PremiumFragment page, int mode) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
            case 2:
                this.page.onCloseClicked();
                return;
            default:
                this.page.onCloseClicked();
                return;
        }
    }
}
