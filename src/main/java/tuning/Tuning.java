package tuning;

import analytics.Analytics;
import analytics.Language;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The guitar tunings the scale screens offer.
 */
public enum Tuning {
    STANDARD("Standard", "E", "B", "G", "D", "A", "E"),
    DROP_D("Drop D", "E", "B", "G", "D", "A", "D"),
    HALF_STEP_DOWN("Half step down", "D#", "A#", "F#", "C#", "G#", "D#"),
    FULL_STEP_DOWN("Full step down", "D", "A", "F", "C", "G", "D"),
    DROP_C("Drop C", "D", "A", "F", "C", "G", "C"),
    OPEN_G("Open G", "D", "B", "G", "D", "G", "D"),
    OPEN_D("Open D", "D", "A", "F#", "D", "A", "D"),
    DADGAD("DADGAD", "D", "A", "G", "D", "A", "D");

    /** The tuning a screen starts with before the saved one is read. */
    public static final Tuning DEFAULT = STANDARD;
    /** The same starting tuning, under the name the chords looper uses. */
    public static final Tuning A = STANDARD;

    public final String title;
    /**
     * The open-string notes, first string (the highest, drawn at the top) first, named as in
     * Analytics.NOTE_NAMES.
     */
    public final List<String> notes;
    /** The same open-string notes, under the name the scale screen uses. */
    public final List<String> stringNotes;

    Tuning(String title, String... notes) {
        this.title = title;
        this.notes = Collections.unmodifiableList(Arrays.asList(notes));
        this.stringNotes = this.notes;
    }

    /** The name shown in the tuning spinners, e.g. "Drop D (D A D G B E)", lowest string first. */
    public String getDisplayName(Language language) {
        StringBuilder builder = new StringBuilder(title).append(" (");
        for (int i = notes.size() - 1; i >= 0; i--) {
            builder.append(Analytics.translateNote(notes.get(i), language));
            if (i > 0) {
                builder.append(' ');
            }
        }
        return builder.append(')').toString();
    }

    /** The same name as getDisplayName, under the name the chords looper uses. */
    public String getName(Language language) {
        return getDisplayName(language);
    }
}
