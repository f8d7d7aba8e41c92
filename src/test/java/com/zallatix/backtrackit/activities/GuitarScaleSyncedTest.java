package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.CatalogServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The synced guitar scale screen, opened from the first Live Notes tile of a downloaded track's
 * page: the fretboard rows mark the notes of the track's key chord.
 */
@RunWith(RobolectricTestRunner.class)
public class GuitarScaleSyncedTest {

    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    @After
    public void clearQueue() {
        new SyncedScreensTest().clearQueue();
    }

    /** The shown note names of one fret's row, "_" where a string has none. */
    private static String row(ViewGroup row) {
        StringBuilder notes = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView note = row.getChildAt(i).findViewById(R.id.note);
            if (note != null) {
                notes.append(notes.length() == 0 ? "" : " ").append(note.getVisibility() == View.VISIBLE ? note.getText() : "_");
            }
        }
        return notes.toString();
    }

    @Test
    public void marksTheKeyChordOnEveryFret() throws Exception {
        GuitarScaleSyncedActivity guitar = Robolectric.buildActivity(GuitarScaleSyncedActivity.class,
                SyncedScreensTest.tileIntents()[0]).setup().get();
        assertEquals("Amin", guitar.chordLabel.getText().toString());
        LinearLayout rows = guitar.findViewById(R.id.parent_view);
        // Frets 0 to 12, strings from high E to low E: A minor's A, C and E.
        assertEquals(13, rows.getChildCount());
        assertEquals("E _ _ _ A E", row((ViewGroup) rows.getChildAt(0)));
        assertEquals("A E C _ _ A", row((ViewGroup) rows.getChildAt(5)));
        assertEquals("E _ _ _ A E", row((ViewGroup) rows.getChildAt(12)));
    }
}
