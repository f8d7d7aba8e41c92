package com.zallatix.backtrackit.objects;

import analytics.Language;

/**
 * One chord progression of the chords progression screen: its chords, the degree label shown
 * beside them (e.g. "I V vi IV "), and the note naming the chord names were built with.
 */
public class ProgressionRow {
    public Chord[] chords;
    public String label;
    public Language language;
}
