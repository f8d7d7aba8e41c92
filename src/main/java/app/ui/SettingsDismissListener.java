/*
 * Shared dismiss and cancel handler for a settings dialog and a singing-exercise dialog, chosen by
 * mode. Cancel is routed into onDismiss, so both ways of closing the dialog behave the same. Mode
 * 0 compares Q1_2.n(activity).m() with SettingsActivity.accountId and, when they differ, sets
 * refreshsonglist on the activity's result intent. Any other mode finishes the
 * SingingExerciseActivity.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

public final class SettingsDismissListener implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public final int mode;
    public final AppCompatActivity activity;

    public SettingsDismissListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        onDismiss(dialogInterface);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppCompatActivity activity = this.activity;

        switch (mode) {
            case 0:
                String[] strArr = SettingsActivity.locationPermissions;

                SettingsActivity settingsActivity = (SettingsActivity) activity;

                settingsActivity.getClass();
                // Any exception during the comparison is swallowed and leaves the result intent as
                // it was; this includes a null returned by m(), which makes equals throw.
                try {
                    if (!Q1_2.n(settingsActivity).m().equals(settingsActivity.accountId)) {
                        // When the two values are equal, no extra is added at all; the extra is
                        // not set to false.
                        settingsActivity.resultIntent.putExtra("refreshsonglist", true);
                    }
                } catch (Exception e3) {
                }
                return;
            default:
                int i = SingingExerciseActivity.START_INDEX;
                ((SingingExerciseActivity) activity).finish();
        }
    }
}
