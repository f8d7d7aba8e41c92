package fretboard;

import android.util.Pair;
import android.view.View;

import analytics.MessageHelper;
import com.zallatix.backtrackit.activities.chordprogression.guitar.ChordsLooperGuitarScalesActivity;

/**
 * Clicks on the looper's guitar scales screen, by kind: 0 back, 1 the more button and 2 the
 * fretboard itself show or hide the controls, 3 resets key, scale and frets to the ones the
 * chords suggest, 4 plays or stops the chords looper.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final ChordsLooperGuitarScalesActivity activity;
    public final int kind;

    public ActivityClickListener(ChordsLooperGuitarScalesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
            case 2:
                activity.toggleControls();
                break;
            case 3: {
                Pair<Integer, Integer> keyAndScale = MessageHelper.findKeyAndScale(activity.chordManager.getChords());
                activity.keyIndex = keyAndScale.first;
                activity.scaleIndex = keyAndScale.second;
                activity.startFret = 0;
                activity.endFret = 12;
                activity.mSpinnerKey.setSelection(activity.keyIndex, false);
                activity.mSpinnerScale.setSelection(activity.scaleIndex, false);
                activity.getMStartFretSpinner().setSelection(0, false);
                // The end-fret list starts at fret 3.
                activity.getMEndFretSpinner().setSelection(activity.endFret - 3, false);
                activity.updateFretboard();
                activity.scheduleHideControls();
                break;
            }
            default:
                if (activity.chordManager.isPlaybackActive) {
                    activity.chordManager.stop();
                    activity.showPlayIcon();
                } else {
                    activity.chordManager.play();
                    activity.showPauseIcon();
                }
                activity.updateFretboard();
                break;
        }
    }
}
