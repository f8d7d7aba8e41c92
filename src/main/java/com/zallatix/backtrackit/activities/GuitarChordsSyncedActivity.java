package com.zallatix.backtrackit.activities;

import com.zallatix.BacktrackitApp;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallatix.backtrackit.activities.chordprogression.guitar.GuitarFretboardView;
import com.zallatix.backtrackit.objects.Chord;

import app.ui.PianoSyncedActivity;

/**
 * Guitar screen that follows a backing track's chords: the fretboard shows the chord playing now
 * while sync is on, and the chord picked in the spinner otherwise.
 */
public class GuitarChordsSyncedActivity extends PianoSyncedActivity {
    public GuitarFretboardView fretboardView;

    /** The fretboard, added below the screen's content the first time it is needed. */
    public final GuitarFretboardView fretboard() {
        if (fretboardView == null) {
            fretboardView = new GuitarFretboardView(this);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                    getResources().getDisplayMetrics());
            rootView.addView(fretboardView,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return fretboardView;
    }

    /** The spinner's chord: root from the note names, quality "maj", "min" or another chord type. */
    @Override
    public void applyChord(String rootName, String chordQuality) {
        String type = "maj".equals(chordQuality) ? "" : "min".equals(chordQuality) ? "m" : chordQuality;
        fretboard().showChord(new Chord(rootName, type, -1.0));
    }

    @Override
    public void scrollToChord(int index) {
        if (!switchChecked || chords == null || index < 0 || index >= chords.size()) {
            return;
        }
        Chord chord = (Chord) chords.get(index);
        fretboard().showChord(chord);
        if (chordLabel != null) {
            chordLabel.setText(chord.getDisplayName(BacktrackitApp.noteNamingConvention));
        }
    }
}
