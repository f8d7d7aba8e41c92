package music;

import analytics.Analytics;

/**
 * The notes of a guitar neck in standard tuning, six per fret: index fret * 6 + string, with
 * string 0 the low E and string 5 the high E (the order chord shapes use), frets 0 to 24.
 */
public final class Fretboard {
    public static final int STRINGS = 6;
    public static final int FRETS = 25;

    /** Open strings E A D G B E, as indexes into Analytics.NOTE_NAMES. */
    private static final int[] OPEN_STRINGS = {7, 0, 5, 10, 2, 7};

    public static final String[] notes = buildNotes();

    private Fretboard() {
    }

    private static String[] buildNotes() {
        String[] result = new String[FRETS * STRINGS];
        for (int fret = 0; fret < FRETS; fret++) {
            for (int string = 0; string < STRINGS; string++) {
                result[fret * STRINGS + string] = Analytics.NOTE_NAMES[(OPEN_STRINGS[string] + fret) % 12];
            }
        }
        return result;
    }
}
