/*
 * One DialogInterface click listener serves three dialogs, chosen by mode, and casts the held
 * activity to the type that mode expects. Mode 0 makes a SettingsActivity request the Bluetooth
 * permission array on API 31 and above, or the location array below it, under request code 891.
 * Mode 1 shows a short toast saying the microphone is needed and finishes a
 * SingingExerciseActivity. Any other mode enables the player's equalizer when one exists, saves
 * eqturnedon as true, and opens EqualizerActivity.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.audio.BacktrackPlayer;
import equalizer.EqualizerSession;
import app.misc.PreferenceWriter;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.EqualizerActivity;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.activities.SettingsActivity;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;

    /**
     * The activity must be the subclass that its mode expects, or the cast in onClick throws
     * ClassCastException; for example, mode 1 needs a SingingExerciseActivity.
     */
    public DialogClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppCompatActivity appCompatActivity = activity;
        switch (mode) {
            case 0:
                String[] strArr = SettingsActivity.locationPermissions;
                SettingsActivity settingsActivity = (SettingsActivity) appCompatActivity;
                settingsActivity.getClass();
                // Both branches use request code 891, so the permission result arrives under the
                // same code whichever array was requested.
                if (Build.VERSION.SDK_INT >= 31) {
                    ActivityCompat.requestPermissions(settingsActivity, SettingsActivity.bluetoothPermissions, 891);
                } else {
                    ActivityCompat.requestPermissions(settingsActivity, SettingsActivity.locationPermissions, 891);
                }
                return;
            case 1:
                int i4 = SingingExerciseActivity.START_INDEX;
                SingingExerciseActivity singingExerciseActivity = (SingingExerciseActivity) appCompatActivity;
                Toast.makeText(singingExerciseActivity, "Microphone is need to do the vocal exercises", 0).show();
                singingExerciseActivity.finish();
                return;
            default:
                PlayerActivity playerActivity = (PlayerActivity) appCompatActivity;
                EqualizerSession equalizerSession = BacktrackPlayer.getInstance((Context) playerActivity).equalizerHolder;
                Equalizer equalizer = (Equalizer) equalizerSession.equalizer;
                // When there is no equalizer object, nothing is enabled or saved, but
                // EqualizerActivity is still started below.
                if (equalizer != null) {
                    equalizer.setEnabled(true);
                    PreferenceWriter.putBoolean((SharedPreferences) Q1_2.n((Context) equalizerSession.context).A, "eqturnedon", true);
                }
                int i5 = EqualizerActivity.DEFAULT_INDEX;
                playerActivity.startActivity(new Intent((Context) playerActivity, EqualizerActivity.class));
                return;
        }
    }
}
