/*
 * Runs the interactive drums screens against a local CatalogServer started before each test on the
 * port of BacktrackitApp.apiBaseUrl. Loads and downloads finish on background threads, so the
 * helpers poll with real sleeps and main-looper idling, bounded to about five seconds, before
 * reading lists or files, and settle() lays a list out so its rows exist. The main test walks
 * genre grid, track list, download, drummer playback, tempo steps, tap tempo, reset and
 * duplicating a part, then stops the server to check the kept genre copy. The other tests check
 * the kept track list and deleting a downloaded track.
 */
package com.zallatix.backtrackit.activities.drummer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ScaleToolsTest;
import com.zallatix.backtrackit.downloadservice.DownloadService;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import app.ui.drummer.DrumTrackDetailFragment;
import app.ui.drummer.DrumTrackItem;

import java.io.File;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.CatalogServer;

/**
 * Interactive drums from the Music Tools tab: the genres come from the catalog server (and from
 * its kept copy when offline), a genre lists its tracks, and a downloaded track plays in the
 * drummer at a changed tempo, picked by steps, by tapping on the tempo picker and reset there,
 * with a part played twice.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractiveDrumsTest {
    private CatalogServer catalog;

    @Before
    public void startCatalog() throws Exception {
        // The port is taken from the API base URL so the app's requests reach this server.
        catalog = new CatalogServer().start(new File("src/test/resources/catalog"),
                URI.create(BacktrackitApp.apiBaseUrl).getPort());
    }

    @After
    public void stopCatalog() {
        // Tests that go offline stop the server themselves and null the field, so it is not
        // stopped twice.
        if (catalog != null) {
            catalog.stop();
        }
    }

    /** Lets the background loads finish and their results reach the screen. */
    private static void settle(RecyclerView list) throws InterruptedException {
        // Up to 50 rounds of 100 ms: the real sleep lets background work finish and the idle
        // delivers its posted results; if nothing arrives the loop just ends and later assertions
        // fail.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // A fixed 1080 by 1920 layout makes the RecyclerView create and bind its visible rows.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Opens the first genre's track list from the Music Tools tab. */
    private static InteractiveDrumTracksListActivity openTrackList() throws InterruptedException {
        InteractiveDrumsActivity genres = Robolectric.buildActivity(InteractiveDrumsActivity.class,
                ScaleToolsTest.clickTool(R.id.interactiveDrums)).setup().get();
        settle(genres.genreGrid);
        genres.genreGrid.getChildAt(0).findViewById(R.id.cardview_album_art).performClick();
        InteractiveDrumTracksListActivity tracks = Robolectric.buildActivity(InteractiveDrumTracksListActivity.class,
                shadowOf(genres).getNextStartedActivity()).setup().get();
        settle(tracks.trackList);
        return tracks;
    }

    @Test
    public void genreListsItsTracksAndOnePlaysAtAChangedTempo() throws Exception {
        Intent openDrums = ScaleToolsTest.clickTool(R.id.interactiveDrums);
        InteractiveDrumsActivity genres = Robolectric.buildActivity(InteractiveDrumsActivity.class, openDrums).setup().get();
        settle(genres.genreGrid);
        assertEquals(2, genres.genreGrid.getAdapter().getItemCount());

        genres.genreGrid.getChildAt(0).findViewById(R.id.cardview_album_art).performClick();
        Intent open = shadowOf(genres).getNextStartedActivity();
        InteractiveDrumTracksListActivity tracks =
                Robolectric.buildActivity(InteractiveDrumTracksListActivity.class, open).setup().get();
        settle(tracks.trackList);
        assertEquals(2, tracks.trackList.getAdapter().getItemCount());

        // not downloaded yet: the first tap downloads, the next opens the drummer
        tracks.trackList.getChildAt(0).findViewById(R.id.download).performClick();
        // The tap only records the service intent, so DownloadService is built and started by
        // hand.
        Intent download = shadowOf(tracks.getApplication()).getNextStartedService();
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        File zip = new File(tracks.getFilesDir(), "drums_rock1.zip");
        long served = new File("src/test/resources/catalog/media/drums_rock1.zip").length();
        // The download counts as done once the local zip reaches the served file's size, checked
        // for up to five seconds.
        for (int i = 0; i < 50 && zip.length() < served; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // With the zip on disk the same button now opens the drummer instead of downloading.
        tracks.trackList.getChildAt(0).findViewById(R.id.download).performClick();
        DrummerActivity drummer = Robolectric.buildActivity(DrummerActivity.class,
                shadowOf(tracks).getNextStartedActivity()).setup().get();
        // The drummer sets its player asynchronously, so it is polled like the lists.
        for (int i = 0; i < 50 && drummer.player == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ExoPlayer player = drummer.player.player;
        assertEquals(3, player.getMediaItemCount());

        // five steps up from the track's 100 BPM
        for (int i = 0; i < 5; i++) {
            drummer.bpmUpView.performClick();
        }
        // Waits up to 100 rounds of 10 ms for the player to become ready before checking playback.
        for (int i = 0; i < 100 && player.getPlaybackState() != Player.STATE_READY; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(player.isPlaying());
        // Each step adds one BPM here: 100 + 5 = 105, and the speed is 105 / 100 = 1.05.
        assertEquals(1.05f, player.getPlaybackParameters().speed, 0.001f);

        // paused, the tempo picker opens at that tempo; taps 640 ms apart by the wall clock, which
        // the pad reads, pick their tempo, about 93 BPM (the picker goes from 80 to 119), and its
        // reset the track's 100
        drummer.playPauseButton.performClick();
        assertFalse(player.isPlaying());
        // Here the down button opens the tempo picker popup instead of stepping, as the label
        // still reading 105 shows.
        drummer.bpmDownView.performClick();
        View tempo = shadowOf(drummer.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker picker = tempo.findViewById(R.id.tempoPicker);
        // The picker's value is an index into bpmLabels, not a tempo.
        assertEquals("105", drummer.bpmLabels[picker.getValue()]);
        long firstTap = 0;
        long lastTap = 0;
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(640, TimeUnit.MILLISECONDS);
            // Sleeps until 640 ms of wall-clock time have passed since the last tap; on the first
            // pass lastTap is 0, so the wait is 0.
            Thread.sleep(Math.max(0, lastTap + 640 - System.currentTimeMillis()));
            long now = SystemClock.uptimeMillis();
            View pad = tempo.findViewById(R.id.tempoTap);
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            lastTap = System.currentTimeMillis();
            firstTap = i == 0 ? lastTap : firstTap;
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
            ShadowLooper.idleMainLooper();
        }
        // Four taps give three intervals: taps spanning 1920 ms average 640 ms, and 60000 / 640
        // truncates to 93 BPM.
        int tapped = (int) (60000 / ((lastTap - firstTap) / 3));
        int picked = Integer.parseInt(drummer.bpmLabels[picker.getValue()]);
        assertTrue(tapped + " BPM tapped, " + picked + " picked", tapped >= 80 && tapped < 100);
        // The picked tempo may differ from the measured one by at most 3 BPM.
        assertEquals(tapped, picked, 3);
        // Speed is the picked tempo over the track's 100 BPM, so 93 gives 0.93.
        assertEquals(picked / 100f, player.getPlaybackParameters().speed, 0.001f);
        tempo.findViewById(R.id.tempoReset).performClick();
        assertEquals("100", drummer.bpmLabels[picker.getValue()]);
        assertEquals(1.0f, player.getPlaybackParameters().speed, 0.001f);

        // the verse played twice
        settle(drummer.trackList);
        drummer.trackList.getChildAt(1).findViewById(R.id.duplicate_button).performClick();
        assertEquals(4, player.getMediaItemCount());
        // The copy of the row-1 part is inserted right after it, at index 2, and the player goes
        // from 3 items to 4.
        assertEquals("Verse", ((DrumTrackItem) drummer.adapter.items.get(2)).title);

        // offline, the genres come from the copy kept of the last answer
        catalog.stop();
        catalog = null;
        // The same intent rebuilds the genre screen with no server running, so the two genres can
        // only come from the stored copy.
        InteractiveDrumsActivity offline = Robolectric.buildActivity(InteractiveDrumsActivity.class, openDrums).setup().get();
        settle(offline.genreGrid);
        assertEquals(2, offline.genreGrid.getAdapter().getItemCount());
    }

    @Test
    public void offlineAGenreListsItsTracksFromTheKeptCopy() throws Exception {
        InteractiveDrumTracksListActivity online = openTrackList();
        assertEquals(2, online.trackList.getAdapter().getItemCount());
        catalog.stop();
        catalog = null;
        InteractiveDrumTracksListActivity offline = Robolectric.buildActivity(InteractiveDrumTracksListActivity.class,
                online.getIntent()).setup().get();
        settle(offline.trackList);
        assertNotNull(offline.trackList.getAdapter());
        assertEquals(2, offline.trackList.getAdapter().getItemCount());
    }

    @Test
    public void aDownloadedTracksSheetDeletesItsFiles() throws Exception {
        InteractiveDrumTracksListActivity tracks = openTrackList();
        tracks.trackList.getChildAt(0).findViewById(R.id.download).performClick();
        Robolectric.buildService(DownloadService.class, shadowOf(tracks.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        File zip = new File(tracks.getFilesDir(), "drums_rock1.zip");
        long served = new File("src/test/resources/catalog/media/drums_rock1.zip").length();
        for (int i = 0; i < 50 && zip.length() < served; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The rows are rebound so the first one reflects the finished download.
        tracks.adapter.notifyDataSetChanged();
        settle(tracks.trackList);
        InteractiveDrumTrack track = (InteractiveDrumTrack) tracks.adapter.items.get(0);
        File extracted = new File(tracks.getFilesDir(), track.getExtractedFolderName());
        // The download is also unpacked into the track's own folder.
        assertTrue(extracted.isDirectory());

        // The row's sheet opens on the list; its button asks, and the answer deletes both.
        tracks.trackList.getChildAt(0).findViewById(R.id.playlist).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is taken as the first fragment of the list's fragment manager.
        DrumTrackDetailFragment sheet = (DrumTrackDetailFragment) tracks.getSupportFragmentManager().getFragments().get(0);
        sheet.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation sits in the list's filterDialog, and its action1_button carries out the
        // delete.
        tracks.filterDialog.findViewById(R.id.action1_button).performClick();
        assertFalse(zip.exists());
        assertFalse(extracted.exists());
    }
}
