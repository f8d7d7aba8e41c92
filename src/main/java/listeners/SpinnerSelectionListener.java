package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zallatix.backtrackit.bubbleScale.FloatingFaceBubbleService;

import analytics.Analytics;
import analytics.MessageHelper;

/**
 * The floating fretboard's spinners (kind 0 the chord or scale type, kind 1 the root note): a
 * new choice redraws the fretboard for the chosen root and type.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final FloatingFaceBubbleService service;
    public final int kind;

    public SpinnerSelectionListener(FloatingFaceBubbleService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FloatingFaceBubbleService service = this.service;
        // The root spinner shows names in the user's convention, in the same order as the English
        // names the fretboard is built from.
        int rootPosition = service.rootSpinner.getSelectedItemPosition();
        int typePosition = service.typeSpinner.getSelectedItemPosition();
        if (rootPosition < 0 || rootPosition >= Analytics.NOTE_NAMES.length
                || typePosition < 0 || typePosition >= MessageHelper.chordTypes.length) {
            return;
        }
        service.buildFretboard(Analytics.NOTE_NAMES[rootPosition], MessageHelper.chordTypes[typePosition]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
