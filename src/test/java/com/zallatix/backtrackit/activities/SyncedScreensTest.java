package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zallatix.backtrackit.R;

import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.downloadservice.TrackDownloadTest;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Chord;

import app.handlers2.DelegatingHandler;
import com.zallatix.backtrackit.service.MusicService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * The synced piano and guitar screens: the four a track's page opens from its Live Notes tiles, and
 * each screen with the intent they build for a downloaded track in A minor and its chords, the
 * first one at 0 s.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncedScreensTest {
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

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
    public void liveNotesTilesOfATracksPageOpenTheSyncedScreens() throws Exception {
        // The first Blues track (101, A minor) downloaded, as its download leaves it.
        Files.copy(new File("src/test/resources/catalog/media/track.wav").toPath(),
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "btrack_101.mp3").toPath());
        BackingTrackPageActivity page = TrackDownloadTest.openFirstBluesTrack();
        View tiles = TrackDownloadTest.pageRow(page, 0);
        for (int i = 1; tiles.findViewById(R.id.tile_1) == null; i++) {
            tiles = page.recyclerView.getChildAt(i);
        }
        int[] ids = {R.id.tile_1, R.id.tile_2, R.id.tile_3, R.id.tile_4};
        Class<?>[] screens = {GuitarScaleSyncedActivity.class, GuitarChordsSyncedActivity.class,
                PianoScaleSyncedActivity.class, PianoChordsSyncedActivity.class};
        Intent synced = null;
        for (int i = 0; i < 4; i++) {
            tiles.findViewById(ids[i]).performClick();
            synced = shadowOf(page).getNextStartedActivity();
            assertEquals(screens[i].getName(), synced.getComponent().getClassName());
        }
        PianoChordsSyncedActivity piano = Robolectric.buildActivity(PianoChordsSyncedActivity.class, synced).setup().get();
        assertEquals("Amin", piano.chordLabel.getText().toString());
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
