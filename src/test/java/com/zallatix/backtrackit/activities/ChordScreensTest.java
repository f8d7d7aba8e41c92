/*
 * Robolectric tests of the piano and guitar chord screens, opened with the intents the Music Tools
 * tiles send. Chords are picked through the screens' spinners, and the looper is idled before the
 * notes text, the marked piano keys or the fretboard is read. The fretboard is drawn onto a
 * Robolectric canvas whose recorded circles and texts stand for dots and labels. One test carries
 * a chord picked on the whole fretboard back to the chord screen by handing over the activity
 * result.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.chordprogression.guitar.GuitarFretboardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The piano and guitar chord screens opened from the Music Tools tab. */
@RunWith(RobolectricTestRunner.class)
public class ChordScreensTest {

    /** Lays the fretboard out at 1300x600, draws it and returns the shadow of its canvas. */
    private static ShadowLegacyCanvas draw(GuitarFretboardView fretboard) {
        // Exact measure specs fix the size, so the cells come out at known positions.
        fretboard.measure(View.MeasureSpec.makeMeasureSpec(1300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        fretboard.layout(0, 0, 1300, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1300, 600, Bitmap.Config.ARGB_8888));
        fretboard.draw(canvas);
        // Robolectric's legacy canvas records draw calls, so circles and texts can be counted
        // afterwards.
        return (ShadowLegacyCanvas) Shadow.extract(canvas);
    }

    /** Draws the fretboard and returns how many dots it drew. */
    public static int dots(GuitarFretboardView fretboard) {
        // Each dot counts as one circle in the canvas's paint history.
        return draw(fretboard).getCirclePaintHistoryCount();
    }

    /**
     * Draws a fretboard of frets 0 to 12 on six strings (each cell 100 by 100) and returns the
     * marks on one string, "fret note" each, as their labels name them.
     */
    public static List<String> marks(GuitarFretboardView fretboard, int string) {
        ShadowLegacyCanvas canvas = draw(fretboard);
        List<String> marks = new ArrayList<>();
        // A label's row is its y / 100 and its fret is its x / 100; a label at x 350, y 120 lands
        // on string 1 as "3 <text>".
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent label = canvas.getDrawnTextEvent(i);
            if ((int) (label.y / 100) == string) {
                marks.add((int) (label.x / 100) + " " + label.text);
            }
        }
        return marks;
    }

    @Test
    public void pianoChordOfAMinorMarksItsKeys() {
        // The intent the Music Tools tab sends for the piano chords tile.
        Intent intent = ScaleToolsTest.clickTool(R.id.pianoChords);
        PianoChordsActivity piano = Robolectric.buildActivity(PianoChordsActivity.class, intent).setup().get();
        // Root 9 (counting from C) and quality 1 pick A and Minor, as the expected text shows.
        piano.rootSpinner.setSelection(9);
        piano.qualitySpinner.setSelection(1);
        // Spinner selections are handled through the main looper, so it is idled before anything
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("A Minor:  A - C - E", piano.notesText.getText().toString());
        // The marked keys are A at 9, then C and E at 9 + 3 and 9 + 7.
        assertEquals(new HashSet<>(Arrays.asList(9, 12, 16)), piano.keyboardView.marked);
    }

    @Test
    public void guitarChordShowsItsNotesAndOpensOnTheWholeFretboard() {
        Intent intent = ScaleToolsTest.clickTool(R.id.guitarChords);
        GuitarChordsActivity chords = Robolectric.buildActivity(GuitarChordsActivity.class, intent).setup().get();
        // These selections give C minor, as the expected notes text shows.
        chords.keySpinner.setSelection(3);
        chords.chordSpinner.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("Cm: C D# G", chords.notesText.getText().toString());
        // Frets 0 to 5 on six strings (E A D G B E): C, Eb and G fall on 9 of them.
        assertEquals(9, dots(chords.fretboardView));

        // The fretboard button starts the whole-fretboard screen, which is then built from that
        // intent.
        chords.findViewById(R.id.chord_fretboard_button).performClick();
        Intent fretboardIntent = shadowOf(chords).getNextStartedActivity();
        assertEquals(GuitarChordsFretboardActivity.class.getName(), fretboardIntent.getComponent().getClassName());
        GuitarChordsFretboardActivity fretboard =
                Robolectric.buildActivity(GuitarChordsFretboardActivity.class, fretboardIntent).setup().get();
        // Frets 0 to 15: four on each string.
        assertEquals(24, dots(fretboard.fretboardView));
    }

    @Test
    public void chordPickedOnTheWholeFretboardComesBack() {
        Intent intent = ScaleToolsTest.clickTool(R.id.guitarChords);
        GuitarChordsActivity chords = Robolectric.buildActivity(GuitarChordsActivity.class, intent).setup().get();
        // Opens the whole fretboard straight away, with the chord the screen starts with.
        chords.findViewById(R.id.chord_fretboard_button).performClick();
        Intent fretboardIntent = shadowOf(chords).getNextStartedActivity();
        GuitarChordsFretboardActivity fretboard =
                Robolectric.buildActivity(GuitarChordsFretboardActivity.class, fretboardIntent).setup().get();
        ((Spinner) fretboard.findViewById(R.id.chord_key_spinner)).setSelection(10);
        ShadowLooper.idleMainLooper();
        // Home in the action bar finishes the fretboard screen with its result.
        shadowOf(fretboard).clickMenuItem(android.R.id.home);
        // Separately built activities do not pass results to each other here, so the result is
        // handed to the chord screen by hand.
        shadowOf(chords).receiveResult(fretboardIntent, shadowOf(fretboard).getResultCode(), shadowOf(fretboard).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("G: G B D", chords.notesText.getText().toString());
        // The key spinner takes the index picked on the fretboard screen.
        assertEquals(10, chords.keySpinner.getSelectedItemPosition());
    }
}
