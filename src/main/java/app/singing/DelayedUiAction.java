/*
 * Runs one of two deferred changes on the singing activity, chosen by the action code. Code 0
 * clears isPlaying and builds a new exercise. Any other code clears isStopped and, while
 * showTooltip is set, shows a prompt to sing.
 */
package app.singing;

import android.content.SharedPreferences;

import app.prefs.PreferenceWriter;
import analytics.MessageHelper;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

public final class DelayedUiAction implements Runnable {
    public final int action;
    public final SingingExerciseActivity activity;

    public DelayedUiAction(SingingExerciseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0: {
                SingingExerciseActivity activity = this.activity;
                activity.isPlaying = false;
                activity.generateExercise();
                return;
            }
            default: {
                SingingExerciseActivity activity = this.activity;
                activity.isStopped = false;
                // The prompt appears only once, because both the stored "singtooltip" value and
                // the field are set to false before the message is shown.
                if (activity.showTooltip) {
                    PreferenceWriter.putBoolean((SharedPreferences) Q1_2.n(activity).A, "singtooltip", false);
                    activity.showTooltip = false;
                    MessageHelper.showMessage(activity, 0, "Now it's your turn to sing!");
                    return;
                }
                return;
            }
        }
    }
}
