package fretboard;

import android.view.View;
import android.widget.AdapterView;

import com.zallatix.backtrackit.activities.chordprogression.guitar.ChordsLooperGuitarScalesActivity;

/**
 * Spinners of the looper's guitar scales screen, by kind: 0 start fret, 1 end fret (its list
 * starts at fret 3), 2 key, 3 scale. Each choice redraws the fretboard and restarts the hide timer.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ChordsLooperGuitarScalesActivity activity;
    public final int kind;

    public SpinnerSelectionListener(ChordsLooperGuitarScalesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                activity.startFret = position;
                break;
            case 1:
                activity.endFret = position + 3;
                break;
            case 2:
                activity.keyIndex = position;
                break;
            default:
                activity.scaleIndex = position;
                break;
        }
        activity.updateFretboard();
        activity.scheduleHideControls();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
