package app.chords;

import java.util.List;

/**
 * One row of the chord list: its title and, under it, pairs of labels (Q7.i_2 of two Strings) shown
 * side by side, such as a chord's name and its degree.
 */
public final class ChordRowState {
    public final String title;
    public final List details;

    public ChordRowState(String title, List details) {
        this.title = title;
        this.details = details;
    }
}
