/*
 * Selection listener for ScaleActivity's spinners, with mode choosing the spinner: 0 is scale, 1
 * is key, 2 is start fret, and any other value is end fret. Scale and key changes store the new
 * index and redraw on the piano or fretboard, depending on pianoMode. Fret changes redraw only the
 * fretboard.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zallatix.backtrackit.activities.ScaleActivity;

import analytics.Analytics;
import analytics.MessageHelper;

public final class ScaleSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final ScaleActivity activity;

    public ScaleSpinnerListener(ScaleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int mode = this.mode;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0: {
                ScaleActivity activity = this.activity;
                // The scale changes while the current key is kept. The key change in mode 1
                // likewise keeps the current scale.
                activity.scaleIndex = i;
                String s1 = Analytics.noteKeys[activity.keyIndex];
                String s2 = MessageHelper.scaleKeys[i];
                if (activity.pianoMode) {
                    activity.showPianoScale(s1, s2);

                } else {
                    // Outside piano mode, the fretboard view is cleared and the scale drawn again.
                    activity.clearAndShowScale(s1, s2);
                }
            }
            break;
            case 1: {
                ScaleActivity activity = this.activity;
                activity.keyIndex = i;
                String s1 = Analytics.noteKeys[i];
                String s2 = MessageHelper.scaleKeys[activity.scaleIndex];
                if (activity.pianoMode) {
                    activity.showPianoScale(s1, s2);
                } else {
                    activity.clearAndShowScale(s1, s2);
                }
            }
            break;
            case 2: {
                // The fret spinners hold Integer items. Picking the fret that is already set does
                // nothing.
                Integer num = (Integer) adapterView.getItemAtPosition(i);
                if (num != null) {
                    ScaleActivity activity = this.activity;
                    if (activity.startFret != num) {
                        activity.startFret = num;
                        // The end-fret spinner is updated before the fretboard is redrawn with the
                        // new start.
                        activity.updateEndFretSpinner();
                        activity.showScaleOnFretboard(Analytics.noteKeys[activity.keyIndex], MessageHelper.scaleKeys[activity.scaleIndex]);
                    }
                }
            }
            break;
            default:
                Integer num = (Integer) adapterView.getItemAtPosition(i);
                // A changed end fret only triggers a redraw, and the start-fret spinner is left as
                // it is.
                if (num != null && this.activity.endFret != num) {
                    ScaleActivity activity = this.activity;
                    activity.endFret = num;
                    activity.showScaleOnFretboard(Analytics.noteKeys[activity.keyIndex], MessageHelper.scaleKeys[activity.scaleIndex]);
                }
                break;
        }
    }
}
