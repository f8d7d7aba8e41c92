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

/**
 * mode 0 handles the start-fret spinner, mode 1 the end-fret spinner, and any other mode the key
 * spinner.
 */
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
                int intValue = (Integer) guitarScaleSyncedActivity.startFretSpinner.getAdapter().getItem(i);
                // Reselecting the same fret does nothing. Rebuilding the other spinner below can
                // fire its listener, and this check stops an unchanged value from triggering
                // another rebuild.
                if (guitarScaleSyncedActivity.startFret != intValue) {
                    guitarScaleSyncedActivity.startFret = intValue;
                    guitarScaleSyncedActivity.applyChord(guitarScaleSyncedActivity.localizedNoteNames[guitarScaleSyncedActivity.keyIndex], MessageHelper.scaleNames[guitarScaleSyncedActivity.scaleIndex]);
                    ArrayList arrayList = new ArrayList();
                    // End-fret choices start at startFret + 3, and the loop continues while the
                    // value is at most maxFret. This keeps a gap of at least three frets from the
                    // start.
                    for (int i4 = guitarScaleSyncedActivity.startFret + 3; i4 <= guitarScaleSyncedActivity.maxFret; i4 = PreferenceWriter.addAndIncrement(i4, arrayList, i4, 1)) {
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(guitarScaleSyncedActivity, 2131558741, arrayList);
                    guitarScaleSyncedActivity.endFretSpinner.setAdapter(arrayAdapter);
                    // indexOf gives -1 when the stored endFret is not among the rebuilt choices.
                    int indexOf = arrayList.indexOf(Integer.valueOf(guitarScaleSyncedActivity.endFret));
                    guitarScaleSyncedActivity.endFretSpinner.setSelection(indexOf);
                    return;
                }
                return;
            case 1:
                int intValue2 = (Integer) guitarScaleSyncedActivity.endFretSpinner.getAdapter().getItem(i);
                if (guitarScaleSyncedActivity.endFret != intValue2) {
                    guitarScaleSyncedActivity.endFret = intValue2;
                    guitarScaleSyncedActivity.applyChord(guitarScaleSyncedActivity.localizedNoteNames[guitarScaleSyncedActivity.keyIndex], MessageHelper.scaleNames[guitarScaleSyncedActivity.scaleIndex]);
                    ArrayList arrayList2 = new ArrayList();
                    // Start-fret choices begin at 0 and continue while the value is at most
                    // endFret - 3. This mirrors the three-fret gap kept in case 0.
                    for (int i5 = 0; i5 <= guitarScaleSyncedActivity.endFret - 3; i5 = PreferenceWriter.addAndIncrement(i5, arrayList2, i5, 1)) {
                    }
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(guitarScaleSyncedActivity, 2131558741, arrayList2);
                    guitarScaleSyncedActivity.startFretSpinner.setAdapter(arrayAdapter2);
                    int indexOf2 = arrayList2.indexOf(Integer.valueOf(guitarScaleSyncedActivity.startFret));
                    guitarScaleSyncedActivity.startFretSpinner.setSelection(indexOf2);
                    return;
                }
                return;
            default:
                // A position outside keyList is ignored, so get is never called with a bad index.
                if (i >= 0 && i < guitarScaleSyncedActivity.keyList.size()) {
                    Tuning tuning = (Tuning) guitarScaleSyncedActivity.keyList.get(i);
                    // The comparison is by reference, so only a different Tuning object causes an
                    // update.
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

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = mode;
    }
}
