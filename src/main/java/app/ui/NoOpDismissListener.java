/*
 * Dialog dismiss listener whose onDismiss body is empty, so a dismissal triggers nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
