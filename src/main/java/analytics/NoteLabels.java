package analytics;

/**
 * The note on each spot of a guitar neck in standard tuning, in the three naming conventions:
 * six per fret (index fret * 6 + string), strings from the high E (top, as the player sees the
 * neck) to the low E, frets 0 to 24.
 */
public final class NoteLabels {
    /** High E, B, G, D, A, low E, as indexes into Analytics.NOTE_NAMES. */
    private static final int[] OPEN_STRINGS = {7, 2, 10, 5, 0, 7};
    private static final int FRETS = 25;

    public static final String[] ENGLISH = build(Analytics.NOTE_NAMES);
    public static final String[] FRENCH = build(Analytics.FRENCH);
    public static final String[] RUSSIAN = build(Analytics.RUSSIAN);

    private NoteLabels() {
    }

    /** The twelve note names in the naming convention, from A. */
    public static String[] labelsFor(Language language) {
        return Analytics.getKeyNames(language);
    }

    /** Logs an analytics event. */
    public static void logEvent(android.content.Context context, String name) {
        Analytics.logEvent(context, name);
    }

    private static String[] build(String[] names) {
        String[] labels = new String[FRETS * 6];
        for (int fret = 0; fret < FRETS; fret++) {
            for (int string = 0; string < 6; string++) {
                labels[fret * 6 + string] = names[(OPEN_STRINGS[string] + fret) % 12];
            }
        }
        return labels;
    }
}
