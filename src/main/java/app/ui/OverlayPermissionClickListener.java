/*
 * Click handler shared by ScaleActivity's button and its overlay-permission dialog, with mode
 * choosing the action. In mode 0 it returns the chosen key and scale to the caller, or asks for
 * permission first if the app may not draw overlays. Mode 1 sends the user to the system overlay
 * setting, and any other mode just closes the dialog.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.zallatix.backtrackit.activities.ScaleActivity;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final ScaleActivity activity;

    public OverlayPermissionClickListener(ScaleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                ScaleActivity activity = this.activity;
                // Without overlay permission, the dialog is shown and the screen stays open. With
                // it, the result is sent back as -1 (RESULT_OK) with both indexes.
                if (!Settings.canDrawOverlays(activity)) {
                    activity.showPermissionDialog();
                } else {
                    Intent data = new Intent();
                    data.putExtra("keyindex", activity.keyIndex);
                    data.putExtra("scaleindex", activity.scaleIndex);
                    activity.setResult(-1, data);
                    activity.finish();
                }
            }
            break;
            case 1: {
                ScaleActivity activity = this.activity;
                activity.permissionDialog.dismiss();
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.getPackageName()));
                // The settings screen opens for this package only. Request code 418 marks the
                // return from it.
                activity.startActivityForResult(intent, 418);
            }
            break;
            default:
                this.activity.permissionDialog.dismiss();
                break;
        }
    }
}
