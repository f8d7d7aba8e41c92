/*
 * Opens the system app-details settings screen for this app when the dialog button it is attached
 * to is pressed, ignoring which button was pressed.
 */
package app.singing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final SingingExerciseActivity activity;

    public OpenSettingsClickListener(SingingExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        SingingExerciseActivity singingExerciseActivity = this.activity;
        // The "package:" URI carrying the app's own package name selects which app's details the
        // settings screen shows.
        intent.setData(Uri.parse("package:" + singingExerciseActivity.getPackageName()));
        intent.addFlags(268435456);
        intent.addFlags(1073741824);
        intent.addFlags(8388608);
        singingExerciseActivity.startActivity(intent);
    }
}
