package com.zallatix.backtrackit.activities.songspage;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.objects.SongFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Analyse all tracks" on the songs list finds each song's key and tempo and stores them: from the
 * song-analysis server (served from src/test/resources/catalog) when it knows the song, else from
 * the audio.
 */
@RunWith(RobolectricTestRunner.class)
public class SongAnalysisTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    @Rule
    public CatalogServerRule analysisServer = new CatalogServerRule();

    @Test
    public void analysisStoresKeyAndBpmOnTheSongs() throws Exception {
        // An A minor triad with a click every half second (120 BPM); a C major triad clicking
        // every 0.625 s (96 BPM).
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(31, "Minor Groove", "Band", "Album", 5,
                        LibraryTestFiles.wav(dir.newFile("amin.wav"), 12, 0.5, 220, 261.63, 329.63)),
                LibraryTestFiles.row(32, "Major Ballad", "Band", "Album", 5,
                        LibraryTestFiles.wav(dir.newFile("cmaj.wav"), 12, 0.625, 261.63, 329.63, 392)),
                LibraryTestFiles.row(33, "Known Tune", "Session Band", "Album", 5,
                        LibraryTestFiles.wav(dir.newFile("known.wav"), 12, 0.5, 220, 261.63, 329.63)));
        SongsListActivity songs = LibraryTestFiles.openSongs();
        ShadowLooper.idleMainLooper();
        ((Toolbar) songs.findViewById(R.id.toolbar_singlepane)).getMenu().performIdentifierAction(R.id.start_analysis, 0);
        LibraryTestFiles.await(() -> !songs.swipeRefreshLayout.isRefreshing());

        SongFile minor = BacktrackitApp.databaseHelper.getSongDao().queryForId(31);
        SongFile major = BacktrackitApp.databaseHelper.getSongDao().queryForId(32);
        assertEquals("Amin", minor.key);
        assertEquals(120, minor.bpm);
        assertEquals("Cmaj", major.key);
        assertEquals(96, major.bpm);
        // The server's answer, not the audio's (A minor at 120 BPM).
        SongFile known = BacktrackitApp.databaseHelper.getSongDao().queryForId(33);
        assertEquals("Emin", known.key);
        assertEquals(100, known.bpm);
    }
}
