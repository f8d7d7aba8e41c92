/*
 * Handles both spinners on the guitar chords fretboard screen: mode 0 answers the scale spinner
 * and any other mode the key spinner. Each selection stores its index on the activity, then
 * redraws using the stored index of the other spinner, so both indexes must stay within KEY_NAMES
 * and CHORD_NAMES.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zallatix.backtrackit.activities.GuitarChordsFretboardActivity;

import analytics.Analytics;
import analytics.MessageHelper;

public final class GuitarChordsSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

    public final int mode;
    public final GuitarChordsFretboardActivity activity;

    public GuitarChordsSpinnerListener(GuitarChordsFretboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void onSelectionOne(AdapterView<?> parent) {
    }

    private void onSelectionTwo(AdapterView<?> parent) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // The position is used directly as an index into CHORD_NAMES, so the spinner's
                // items must be in the same order as that array; for example, position 2 shows
                // CHORD_NAMES[2] in the current key.
                activity.scaleIndex = position;
                activity.showScaleOnFretboard(Analytics.KEY_NAMES[activity.keyIndex], MessageHelper.CHORD_NAMES[position].toString());
                break;
            default:
                activity.keyIndex = position;
                activity.showScaleOnFretboard(Analytics.KEY_NAMES[position], MessageHelper.CHORD_NAMES[activity.scaleIndex].toString());
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
