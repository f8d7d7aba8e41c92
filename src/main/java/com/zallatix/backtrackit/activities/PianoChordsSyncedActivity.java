package com.zallatix.backtrackit.activities;

import com.zallatix.BacktrackitApp;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallatix.backtrackit.objects.Chord;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import analytics.Analytics;
import analytics.MessageHelper;
import app.ui.PianoSyncedActivity;

/**
 * Piano screen that follows a backing track's chords: the keys of the chord playing now are
 * marked on a two-octave keyboard while sync is on; the chord picked in the spinner is shown
 * otherwise.
 */
public class PianoChordsSyncedActivity extends PianoSyncedActivity {
    public PianoChordsActivity.KeyboardView keyboardView;

    /** The keyboard, added below the screen's content the first time it is needed. */
    public final PianoChordsActivity.KeyboardView keyboard() {
        if (keyboardView == null) {
            keyboardView = new PianoChordsActivity.KeyboardView(this);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160,
                    getResources().getDisplayMetrics());
            rootView.addView(keyboardView,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return keyboardView;
    }

    /** The keys (semitones from the keyboard's first C) of root and the notes at intervals above it. */
    public static Set<Integer> keysOf(String root, int[] intervals) {
        Set<Integer> keys = new HashSet<>();
        int index = Arrays.asList(Analytics.NOTE_NAMES).indexOf(root);
        if (index < 0) {
            return keys;
        }
        // NOTE_NAMES starts at A, nine semitones above the keyboard's first C.
        int first = (index + 9) % 12;
        keys.add(first);
        for (int interval : intervals) {
            keys.add(first + interval);
        }
        return keys;
    }

    public final void mark(Set<Integer> keys) {
        PianoChordsActivity.KeyboardView view = keyboard();
        view.marked = keys;
        view.invalidate();
    }

    /** The spinner's chord: root from the note names, quality such as "maj", "min" or "7". */
    @Override
    public void applyChord(String rootName, String chordQuality) {
        mark(keysOf(rootName, MessageHelper.getIntervals(chordQuality)));
    }

    @Override
    public void scrollToChord(int index) {
        if (!switchChecked || chords == null || index < 0 || index >= chords.size()) {
            return;
        }
        Chord chord = (Chord) chords.get(index);
        mark(keysOf(chord.root, MessageHelper.getIntervals(chord.scale)));
        if (chordLabel != null) {
            chordLabel.setText(chord.getDisplayName(BacktrackitApp.noteNamingConvention));
        }
    }
}
