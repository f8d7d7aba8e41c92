package com.zallatix.backtrackit.activities.chordprogression.guitar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ChordScreensTest;
import com.zallatix.backtrackit.activities.ScaleToolsTest;
import com.zallatix.backtrackit.activities.chordprogression.ChordsLooperActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zallatix.host.RealtimeAudioTrack;

/** The guitar scales screen the chords looper opens from the Music Tools tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeAudioTrack.class)
public class ChordsLooperGuitarScalesTest {

    @Test
    public void showsTheScaleOfTheLoopedProgressionOnTheFretboard() {
        Intent looperIntent = ScaleToolsTest.clickTool(R.id.chordsLooper);
        ChordsLooperActivity looper = Robolectric.buildActivity(ChordsLooperActivity.class, looperIntent).setup().get();
        assertEquals("[CMajor, GMajor, AMinor, FMajor]", BacktrackitApp.storageHelper.getChords().toString());
        looper.findViewById(R.id.theme).performClick();
        Intent intent = shadowOf(looper).getNextStartedActivity();
        assertEquals(ChordsLooperGuitarScalesActivity.class.getName(), intent.getComponent().getClassName());

        ChordsLooperGuitarScalesActivity scales =
                Robolectric.buildActivity(ChordsLooperGuitarScalesActivity.class, intent).setup().get();
        // The looped progression is in C major: the pickers, the chord labels and the fretboard follow it.
        assertEquals("C", scales.mSpinnerKey.getSelectedItem().toString());
        assertEquals("Major", scales.mSpinnerScale.getSelectedItem().toString());
        assertEquals("CMajor", scales.topTextView.getText().toString());
        assertEquals("GMajor", scales.nextChordTextView.getText().toString());
        // Standard tuning, strings from high E: on the B string the notes of C major.
        assertEquals(Arrays.asList("0 B", "1 C", "3 D", "5 E", "6 F", "8 G", "10 A", "12 B"),
                ChordScreensTest.marks(scales.guitarFretboardView, 1));
    }
}
