package music;

/**
 * The notes of a guitar neck in standard tuning, six per fret: index fret * 6 + string, with
 * string 0 the low E and string 5 the high E (the order chord shapes use), frets 0 to 24.
 */
public final class Fretboard {
    public static final int STRINGS = 6;
    public static final int FRETS = 25;

    /** Sharp note names, as the app names keys. */
    public static final String[] NOTE_NAMES = {"A", "A#", "B", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#"};

    /** Open strings E A D G B E, as indexes into NOTE_NAMES. */
    private static final int[] OPEN_STRINGS = {7, 0, 5, 10, 2, 7};

    public static final String[] notes = buildNotes();

    private Fretboard() {
    }

    private static String[] buildNotes() {
        String[] result = new String[FRETS * STRINGS];
        for (int fret = 0; fret < FRETS; fret++) {
            for (int string = 0; string < STRINGS; string++) {
                result[fret * STRINGS + string] = NOTE_NAMES[(OPEN_STRINGS[string] + fret) % 12];
            }
        }
        return result;
    }
}
