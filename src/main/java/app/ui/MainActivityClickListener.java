/*
 * Click handler for MainActivity's two permission dialogs, chosen by mode. Mode 0 dismisses the
 * storage dialog and calls MessageHelper.requestStoragePermission with code 122. Any other mode
 * dismisses the overlay dialog and opens the system MANAGE_OVERLAY_PERMISSION screen for result
 * code 318.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.MessageHelper;
import com.zallatix.backtrackit.activities.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                mainActivity.storagePermissionDialog.dismiss();
                MessageHelper.requestStoragePermission(mainActivity, 122);
                return;
            default:
                mainActivity.overlayPermissionDialog.dismiss();
                // The package: URI built from getPackageName() points the settings screen at this
                // app's own entry.
                mainActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName())), 318);
                return;
        }
    }
}
