/*
 * Serves several buttons of the singing exercise screen with one click handler, choosing the
 * activity call by the action code fixed at construction. Code 0 stops the exercise, 1 starts the
 * countdown, and 2 starts the countdown on a newly generated exercise and spends one award. Code 3
 * calls showNotePicker(false), and any other code sets the content view's visibility to 8 and
 * calls showNotePicker(true).
 */
package app.singing;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.singingexercises.SingingExerciseActivity;

public final class ExerciseClickListener implements View.OnClickListener {
    public final int action;
    public final SingingExerciseActivity activity;

    public ExerciseClickListener(SingingExerciseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SingingExerciseActivity activity = this.activity;
        switch (this.action) {
            case 0:
                {
                    int i = SingingExerciseActivity.START_INDEX;
                    activity.stopExercise();
                    return;
                }
            case 1:
                {
                    int i = SingingExerciseActivity.START_INDEX;
                    activity.startCountdown(0);
                    return;
                }
            case 2:
                {
                    int i = SingingExerciseActivity.START_INDEX;
                    activity.startCountdown(0);
                    activity.generateExercise();
                    int awardCount = activity.awardCount;
                    // An award is spent only when one is left, so the count never goes negative. A
                    // count of 3 becomes 2 and is redrawn and saved, while 0 leaves everything
                    // untouched.
                    if (awardCount > 0) {
                        activity.awardCount = awardCount - 1;
                        activity.trophyAnimation.refresh();
                        activity.awardCountText.setText(String.valueOf(activity.awardCount));
                        // The new count is saved under "awardcount" with apply(), which writes in
                        // the background rather than blocking the click.
                        Q1_2 prefsHolder = Q1_2.n(activity);
                        int newCount = activity.awardCount;
                        ((SharedPreferences) prefsHolder.A).edit().putInt("awardcount", newCount).apply();
                    }
                    return;
                }
            case 3:
                {
                    int i = SingingExerciseActivity.START_INDEX;
                    activity.showNotePicker(false);
                    return;
                }
            default:
                activity.contentView.setVisibility(8);
                activity.showNotePicker(true);
                return;
        }
    }
}
