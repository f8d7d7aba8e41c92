/*
 * When a tuning is picked, it is set on the looper screen and passed to prefs.y, and then the
 * fretboard is redrawn and the hide timer restarted.
 */
package fretboard;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.internal.measurement.Q1_2;

import com.zallatix.backtrackit.activities.chordprogression.guitar.ChordsLooperGuitarScalesActivity;
import tuning.Tuning;

/**
 * Tuning spinner of the looper's guitar scales screen: stores the chosen tuning in the
 * preferences and redraws the fretboard with it.
 */
public final class TuningSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Tuning[] tunings;
    public final ChordsLooperGuitarScalesActivity activity;
    public final Q1_2 prefs;

    public TuningSelectedListener(Tuning[] tunings, ChordsLooperGuitarScalesActivity activity, Q1_2 prefs) {
        this.tunings = tunings;
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes tunings directly, so the spinner's items must be listed in the same
        // order as this array.
        Tuning tuning = tunings[position];
        activity.tuning = tuning;
        prefs.y(tuning);
        activity.updateFretboard();
        activity.scheduleHideControls();
    }

    /**
     * When nothing is selected, the screen keeps its current tuning.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
