/*
 * Ignores dialog dismissal; onDismiss does nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class SettingsDismissListener2 implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
