package app.chords;

import static org.junit.Assert.assertEquals;

import com.zallatix.backtrackit.objects.Chord;

import org.junit.Test;

import java.util.Arrays;

/** The chord progressions of a key: the rows and degree patterns that the progression screens read. */
public class ChordTablesTest {

    @Test
    public void majorKeyPatternGivesItsDiatonicChords() {
        // C major (key 3) with pattern 1, {0, 5, 3, 4}: I, vi, IV, V.
        assertEquals(Arrays.asList(Chord.C_MAJ, Chord.A_MIN, Chord.F_MAJ, Chord.G_MAJ),
                ChordTables.chordsFor(3, 0, 1));
    }

    @Test
    public void minorKeyReadsTheMinorRowAndPatterns() {
        // A minor (key 0, mode 1) with pattern 0, {0, 5, 6}: i, VI, VII.
        assertEquals(Arrays.asList(Chord.A_MIN, Chord.F_MAJ, Chord.G_MAJ), ChordTables.chordsFor(0, 1, 0));
    }

    @Test
    public void variantOutsideThePatternsFallsBackToTheFirst() {
        assertEquals(ChordTables.chordsFor(10, 0, 0), ChordTables.chordsFor(10, 0, 8));
        assertEquals(ChordTables.chordsFor(10, 1, 0), ChordTables.chordsFor(10, 1, -1));
    }
}
