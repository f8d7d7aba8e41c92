/*
 * Item-selected handler for three spinners on GuitarScaleSyncedActivity, chosen by mode. Modes 0
 * and 1 take a new start fret or end fret. On a real change they call applyChord with the
 * localized note at keyIndex and the scale name at scaleIndex, then rebuild the other spinner's
 * choices from the new bound. Any other mode picks a Tuning from keyList, passes it to
 * Q1_2.n(activity).y, and calls applyChord again. Selecting the value that is already stored
 * returns without doing anything.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import analytics.Analytics;
import analytics.MessageHelper;
import app.misc.PreferenceWriter;
import tuning.Tuning;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.GuitarScaleSyncedActivity;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final GuitarScaleSyncedActivity activity;

    public SpinnerSelectionListener(GuitarScaleSyncedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        GuitarScaleSyncedActivity guitarScaleSyncedActivity = this.activity;
        switch (mode) {
            case 0:
                int newStartFret = (Integer) guitarScaleSyncedActivity.startFretSpinner.getAdapter().getItem(i);
                // The equality check also ends a possible echo: replacing the other spinner's
                // adapter and selection can fire this listener for that spinner, and an unchanged
                // value returns at once.
                if (guitarScaleSyncedActivity.startFret != newStartFret) {
                    guitarScaleSyncedActivity.startFret = newStartFret;
                    guitarScaleSyncedActivity.applyChord(guitarScaleSyncedActivity.localizedNoteNames[guitarScaleSyncedActivity.keyIndex], MessageHelper.scaleNames[guitarScaleSyncedActivity.scaleIndex]);
                    ArrayList arrayList = new ArrayList();
                    // End-fret choices begin 3 above the start fret and the loop runs while fret
                    // is at most maxFret, with each next value returned by
                    // PreferenceWriter.addAndIncrement. For example, startFret 5 and maxFret 12
                    // start the loop at 8 and stop it once fret passes 12.
                    for (int fret = guitarScaleSyncedActivity.startFret + 3; fret <= guitarScaleSyncedActivity.maxFret; fret = PreferenceWriter.addAndIncrement(fret, arrayList, fret, 1)) {
                    }
                    guitarScaleSyncedActivity.endFretSpinner.setAdapter(new ArrayAdapter(guitarScaleSyncedActivity, 2131558741, arrayList));
                    // indexOf returns -1 when the current end fret is not among the rebuilt
                    // choices.
                    guitarScaleSyncedActivity.endFretSpinner.setSelection(arrayList.indexOf(Integer.valueOf(guitarScaleSyncedActivity.endFret)));
                    return;
                }
                return;
            case 1:
                int newEndFret = (Integer) guitarScaleSyncedActivity.endFretSpinner.getAdapter().getItem(i);
                if (guitarScaleSyncedActivity.endFret != newEndFret) {
                    guitarScaleSyncedActivity.endFret = newEndFret;
                    guitarScaleSyncedActivity.applyChord(guitarScaleSyncedActivity.localizedNoteNames[guitarScaleSyncedActivity.keyIndex], MessageHelper.scaleNames[guitarScaleSyncedActivity.scaleIndex]);
                    ArrayList arrayList2 = new ArrayList();
                    // Start-fret choices begin at 0, and the loop runs while fret is at most
                    // endFret − 3. For example, endFret 10 keeps the loop going while fret is 7 or
                    // less.
                    for (int fret = 0; fret <= guitarScaleSyncedActivity.endFret - 3; fret = PreferenceWriter.addAndIncrement(fret, arrayList2, fret, 1)) {
                    }
                    guitarScaleSyncedActivity.startFretSpinner.setAdapter(new ArrayAdapter(guitarScaleSyncedActivity, 2131558741, arrayList2));
                    guitarScaleSyncedActivity.startFretSpinner.setSelection(arrayList2.indexOf(Integer.valueOf(guitarScaleSyncedActivity.startFret)));
                    return;
                }
                return;
            default:
                // Positions outside keyList are ignored, so an out-of-range index never reaches
                // get().
                if (i >= 0 && i < guitarScaleSyncedActivity.keyList.size()) {
                    Tuning tuning = (Tuning) guitarScaleSyncedActivity.keyList.get(i);
                    // Tunings are compared by reference, so a distinct but equal Tuning object
                    // still counts as a change.
                    if (guitarScaleSyncedActivity.selectedKey != tuning) {
                        guitarScaleSyncedActivity.selectedKey = tuning;
                        Q1_2.n(guitarScaleSyncedActivity).y(tuning);
                        guitarScaleSyncedActivity.applyChord(guitarScaleSyncedActivity.localizedNoteNames[guitarScaleSyncedActivity.keyIndex], MessageHelper.scaleNames[guitarScaleSyncedActivity.scaleIndex]);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Clearing the selection leaves the fret and tuning state unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
