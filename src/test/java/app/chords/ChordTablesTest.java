package app.chords;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The chord progressions of a key: the rows and degree patterns that the progression screens read. */
public class ChordTablesTest {

    @Test
    public void variantOutsideThePatternsFallsBackToTheFirst() {
        assertEquals(ChordTables.chordsFor(10, 0, 0), ChordTables.chordsFor(10, 0, 8));
        assertEquals(ChordTables.chordsFor(10, 1, 0), ChordTables.chordsFor(10, 1, -1));
    }
}
