/*
 * Handles three settings switches, chosen by mode. Each one writes its new checked state to the
 * SharedPreferences obtained through Q1_2.n. Mode 0 saves autopause and also copies the value into
 * MusicService.playNextOnEnd. Mode 1 saves only auto_song_analysis. Any other mode sets
 * BacktrackitApp.leftHanded and saves lefthanded.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.misc.PreferenceWriter;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.service.MusicService;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                String[] strArr = SettingsActivity.locationPermissions;
                activity.getClass();
                PreferenceWriter.putBoolean((SharedPreferences) Q1_2.n(activity).A, "autopause", isChecked);
                // The static field changes the running process at once, while the preference write
                // above keeps the choice for later launches.
                MusicService.playNextOnEnd = isChecked;
                return;
            case 1:
                String[] strArr2 = SettingsActivity.locationPermissions;
                activity.getClass();
                PreferenceWriter.putBoolean((SharedPreferences) Q1_2.n(activity).A, "auto_song_analysis", isChecked);
                return;
            default:
                String[] strArr3 = SettingsActivity.locationPermissions;
                activity.getClass();
                // The static field is set before the preference write, so code that reads
                // BacktrackitApp.leftHanded sees the new value even if saving throws.
                BacktrackitApp.leftHanded = isChecked;
                PreferenceWriter.putBoolean((SharedPreferences) Q1_2.n(activity).A, "lefthanded", isChecked);
                return;
        }
    }
}
