package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zallatix.backtrackit.R;

import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.downloadservice.TrackDownloadTest;

import app.handlers2.DelegatingHandler;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.host.RealtimeAudioTrack;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * The synced piano and guitar screens that a downloaded track's page opens from its Live Notes
 * tiles: a track in A minor with its first chord at 0 s.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncedScreensTest {
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    /**
     * The intents that the Live Notes tiles of the first Blues track's page (101, A minor, Am at
     * 0 s and Dm at 4 s), downloaded, start: guitar scale, guitar chords, piano scale, piano chords.
     */
    static Intent[] tileIntents() throws Exception {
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
        Intent[] intents = new Intent[4];
        for (int i = 0; i < 4; i++) {
            tiles.findViewById(ids[i]).performClick();
            intents[i] = shadowOf(page).getNextStartedActivity();
            assertEquals(screens[i].getName(), intents[i].getComponent().getClassName());
        }
        return intents;
    }

    @After
    public void clearQueue() {
        DelegatingHandler.getInstance().replaceSongs("", new ArrayList<>());
        MusicService.currentSongIndex = 0;
    }

    @Test
    public void liveNotesTilesOpenThePianoScreensWithTheChordSoundingAndTheScale() throws Exception {
        Intent[] tiles = tileIntents();
        PianoChordsSyncedActivity chords = Robolectric.buildActivity(PianoChordsSyncedActivity.class, tiles[3]).setup().get();
        assertEquals("Amin", chords.chordLabel.getText().toString());
        // Semitones from the keyboard's first C: A minor is A C E.
        assertEquals(new HashSet<>(Arrays.asList(9, 12, 16)), chords.keyboardView.marked);
        // At 0 s the first tick shows the chord sounding then, Am, not the next one.
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertEquals(0, chords.chordAdapter.selectedIndex);
        assertEquals(new HashSet<>(Arrays.asList(9, 12, 16)), chords.keyboardView.marked);

        PianoScaleSyncedActivity scale = Robolectric.buildActivity(PianoScaleSyncedActivity.class, tiles[2]).setup().get();
        assertEquals(new HashSet<>(Arrays.asList(9, 11, 12, 14, 16, 17, 19)), scale.keyboardView.marked);
    }

    @Test
    @Config(shadows = RealtimeAudioTrack.class)
    public void pianoChordsScreenShowsThePlayedTimeAndTheTrackLength() throws Exception {
        Intent[] tiles = tileIntents();
        // The downloaded track lasts 30 s.
        PlayerTest.wav(new File(RuntimeEnvironment.getApplication().getFilesDir(), "btrack_101.mp3"), 30);
        try {
            PianoChordsSyncedActivity chords = Robolectric.buildActivity(PianoChordsSyncedActivity.class, tiles[3]).setup().get();
            PlayerTest.deliver();
            PlayerTest.idle(2500);
            String played = chords.currentTimeText.getText().toString();
            // A few seconds at most have played, however busy the machine.
            assertTrue(played, played.compareTo("00:01") >= 0 && played.compareTo("00:10") < 0);
            assertEquals("00:30", chords.totalTimeText.getText().toString());
        } finally {
            PlayerTest.stopPlayer();
        }
    }

    @Test
    public void guitarChordsSyncedShowsThePickedChordWithSyncOff() throws Exception {
        GuitarChordsSyncedActivity guitar = Robolectric.buildActivity(GuitarChordsSyncedActivity.class,
                tileIntents()[1]).setup().get();
        guitar.findViewById(R.id.switch_chord).performClick();
        guitar.keySpinner.setSelection(3);
        ShadowLooper.idleMainLooper();
        // Amaj7 (A C# E G#) over frets 0 to 12 on E A D G B E: four notes a string, plus fret 12 of
        // the E, A and high E strings.
        assertEquals(27, ChordScreensTest.dots(guitar.fretboardView));
    }

}
