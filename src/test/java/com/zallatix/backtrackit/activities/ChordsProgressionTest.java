/*
 * Opens the chord progression screen through the Music Tools tab's button, picks a root, and reads
 * back the seven chord labels and the progression rows. It then taps one chord and checks that the
 * popup shows and that one media player per note is created and playing.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallatix.backtrackit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.singing.Note;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chord progression screen from the Music Tools tab. */
@RunWith(RobolectricTestRunner.class)
public class ChordsProgressionTest {

    @Test
    public void gMajorListsItsSevenChordsAndProgressionsWithTheirDegrees() {
        Intent intent = ScaleToolsTest.clickTool(R.id.chordsProgression);
        ChordsProgressionActivity screen = Robolectric.buildActivity(ChordsProgressionActivity.class, intent).setup().get();
        // Position 10 of the root list is the root whose chords the assertion below starts with G.
        // Idling the main looper lets the selection callback rebuild the labels and rows before
        // they are read.
        screen.rootSpinner.setSelection(10);
        ShadowLooper.idleMainLooper();

        List<String> chords = new ArrayList<>();
        for (TextView label : screen.chordLabels) {
            chords.add(label.getText().toString());
        }
        assertEquals(Arrays.asList("G", "Am", "Bm", "C", "D", "Em", "F#dim"), chords);

        assertEquals(5, screen.progressionContainer.getChildCount());
        View second = screen.progressionContainer.getChildAt(1);
        assertEquals("I vi IV V", ((TextView) second.findViewById(R.id.label)).getText().toString().trim());
        assertEquals("Em", ((TextView) second.findViewById(R.id.c1)).getText().toString());

        // A tap on a chord shows it in the popup and plays its notes: D3, F#3, A3 for D.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Both hooks must be set before the click. The provider gives every media source a 500 ms
        // duration with no preparation delay, and the listener records the shadow of each player
        // the tap creates, in creation order.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        second.findViewById(R.id.c3).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.chordPopup.isShowing());
        List<Integer> notes = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            assertTrue(player.isReallyPlaying());
            notes.add(player.getSourceResId());
        }
        // The collected list follows creation order, so this also checks that the players are
        // created root first, D3 before F#3 before A3.
        assertEquals(Arrays.asList(Note.D3.resourceId, Note.FSharp3.resourceId, Note.A3.resourceId), notes);
    }
}
