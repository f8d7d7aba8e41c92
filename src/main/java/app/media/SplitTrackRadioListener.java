/*
 * Keeps the split screen in step with the stem-type radio group. On any change it rebuilds the
 * stem sliders for the newly selected type and then refreshes the action button.
 */
package app.media;

import android.widget.RadioGroup;

import com.zallatix.backtrackit.splittrack.SplitTrackActivity;

public final class SplitTrackRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final SplitTrackActivity activity;

    public SplitTrackRadioListener(SplitTrackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SplitTrackActivity activity = this.activity;
        // Both branches run the same two calls, so kind changes nothing here. checkedId is not
        // read; the type is taken from the activity instead.
        switch (kind) {
            case 0: {
                int version = SplitTrackActivity.VERSION;
                activity.updateStemSliders(activity.getSelectedStemsType(), true);
                activity.updateActionButton();
                break;
            }
            default: {
                int version = SplitTrackActivity.VERSION;
                activity.updateStemSliders(activity.getSelectedStemsType(), true);
                activity.updateActionButton();
                break;
            }
        }
    }
}
