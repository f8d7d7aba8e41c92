package com.zallatix.backtrackit.activities;

import com.zallatix.backtrackit.objects.Chord;

import analytics.MessageHelper;

/**
 * Piano screen for a backing track's scale: the keys of the scale picked in the spinner (major for
 * "maj", minor otherwise) stay marked, and the label follows the chord playing now while sync is
 * on.
 */
public class PianoScaleSyncedActivity extends PianoChordsSyncedActivity {

    @Override
    public void applyChord(String rootName, String chordQuality) {
        String scale = "maj".equals(chordQuality) ? "major" : "minor";
        mark(keysOf(rootName, MessageHelper.getScaleIntervals(scale)));
    }

    @Override
    public void scrollToChord(int index) {
        if (!switchChecked || chords == null || index < 0 || index >= chords.size()) {
            return;
        }
        if (chordLabel != null) {
            chordLabel.setText(((Chord) chords.get(index)).toString());
        }
    }
}
