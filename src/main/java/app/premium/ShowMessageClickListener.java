/*
 * Shows the stored message in the page's red snackbar when clicked. Every mode value makes the
 * same showSnackbar call.
 */
package app.premium;

import android.view.View;

public final class ShowMessageClickListener implements View.OnClickListener {
    public final PremiumFragment page;
    /**
     * Passed unchanged to showSnackbar.
     */
    public final String message;
    public final int mode;

    public ShowMessageClickListener(PremiumFragment page, String message, int mode) {
        this.mode = mode;
        this.page = page;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.page.showSnackbar(this.message);
                return;
            default:
                this.page.showSnackbar(this.message);
                return;
        }
    }
}
