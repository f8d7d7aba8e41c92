package com.zallatix.backtrackit.activities.songspage;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.SongFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** "Analyse all tracks" on the songs list finds each song's key and tempo and stores them. */
@RunWith(RobolectricTestRunner.class)
public class SongAnalysisTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void analysisStoresKeyAndBpmOnTheSongs() throws Exception {
        // An A minor triad with a click every half second (120 BPM); a C major triad clicking
        // every 0.625 s (96 BPM).
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(31, "Minor Groove", "Band", "Album", 5,
                        LibraryTestFiles.wav(dir.newFile("amin.wav"), 12, 0.5, 220, 261.63, 329.63)),
                LibraryTestFiles.row(32, "Major Ballad", "Band", "Album", 5,
                        LibraryTestFiles.wav(dir.newFile("cmaj.wav"), 12, 0.625, 261.63, 329.63, 392)));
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
    }
}
