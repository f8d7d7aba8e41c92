package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallatix.backtrackit.R;

import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Chord;

import app.handlers2.DelegatingHandler;
import com.zallatix.backtrackit.service.MusicService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * The synced piano and guitar screens the player opens for a backing track, with the intent it
 * builds: a downloaded track in A minor and its chords, the first one at 0 s.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncedScreensTest {

    static Intent syncedIntent(Class<?> screen) {
        BackingTrack track = new BackingTrack();
        track.trackID = "101";
        track.title = "Blues in A minor";
        track.key = "Amin";
        track.chords = new ArrayList<>(Arrays.asList(new Chord("A", "m", 0.0), new Chord("D", "m", 4.0), new Chord("E", "7", 8.0)));
        track.setPath(track.getDownloadedFilePath(RuntimeEnvironment.getApplication().getFilesDir()));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("backingtrack", track);
    }

    @After
    public void clearQueue() {
        DelegatingHandler.getInstance().replaceSongs("", new ArrayList<>());
        MusicService.currentSongIndex = 0;
    }

    @Test
    public void pianoSyncedScreensMarkTheKeysChordAndScale() {
        PianoChordsSyncedActivity chords = Robolectric.buildActivity(PianoChordsSyncedActivity.class,
                syncedIntent(PianoChordsSyncedActivity.class)).setup().get();
        assertEquals("Amin", chords.chordLabel.getText().toString());
        // Semitones from the keyboard's first C: A minor is A C E.
        assertEquals(new HashSet<>(Arrays.asList(9, 12, 16)), chords.keyboardView.marked);
        // At 0 s the first tick shows the chord sounding then, Am, not the next one.
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertEquals(0, chords.chordAdapter.selectedIndex);
        assertEquals(new HashSet<>(Arrays.asList(9, 12, 16)), chords.keyboardView.marked);

        PianoScaleSyncedActivity scale = Robolectric.buildActivity(PianoScaleSyncedActivity.class,
                syncedIntent(PianoScaleSyncedActivity.class)).setup().get();
        assertEquals(new HashSet<>(Arrays.asList(9, 11, 12, 14, 16, 17, 19)), scale.keyboardView.marked);
    }

    @Test
    public void guitarChordsSyncedShowsThePickedChordWithSyncOff() {
        GuitarChordsSyncedActivity guitar = Robolectric.buildActivity(GuitarChordsSyncedActivity.class,
                syncedIntent(GuitarChordsSyncedActivity.class)).setup().get();
        guitar.findViewById(R.id.switch_chord).performClick();
        guitar.keySpinner.setSelection(3);
        ShadowLooper.idleMainLooper();
        // Amaj7 (A C# E G#) over frets 0 to 12 on E A D G B E: four notes a string, plus fret 12 of
        // the E, A and high E strings.
        assertEquals(27, ChordScreensTest.dots(guitar.fretboardView));
    }

}
