/*
 * Opens SettingsActivity the way a user does, through the library page of a fresh MainActivity,
 * and checks two settings against the stored preferences. The autopause test also queues two
 * songs, starts MusicService by hand from the intent startPlaySong sends, and fakes a track end.
 * MusicService, BacktrackPlayer and DelegatingHandler keep state in static fields, so reset() puts
 * them back after every test. A CatalogServer on port 8089 is started before each test and stopped
 * after it.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.media3.common.Player;

import app.audio.BacktrackPlayer;
import app.handlers2.DelegatingHandler;
import app.ui3.HistoryDialog;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import cyvotec.LibraryFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import server.CatalogServer;

/** The settings screen opened from the library: the autopause switch and the stored history. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private CatalogServer catalog;
    /**
     * Set only by the autopause test, so reset() destroys the service only when it was built.
     */
    private ServiceController<MusicService> musicService;

    @Before
    public void startCatalog() throws Exception {
        catalog = new CatalogServer().start(new File("src/test/resources/catalog"), 8089);
    }

    @After
    public void reset() {
        catalog.stop();
        if (musicService != null) {
            musicService.destroy();
        }
        MusicService.playNextOnEnd = false;
        MusicService.isPlaying = false;
        MusicService.currentSongIndex = 0;
        BacktrackPlayer.instance = null;
        DelegatingHandler.getInstance().target = new ArrayList<>();
    }

    private static SharedPreferences prefs() {
        return (SharedPreferences) Q1_2.n(RuntimeEnvironment.getApplication()).A;
    }

    /** Opens the settings the way the library's settings row does. */
    private static SettingsActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 2 of the pager holds the library fragment with the settings row.
        LibraryFragment library = (LibraryFragment) main.pagerAdapter.getFragment(2);
        library.getView().findViewById(R.id.option_settings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void autopauseIsStoredAndTheNextTrackLoadsPausedAtATracksEnd() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.auto_pause).performClick();
        // The default of false means a true reading proves the click wrote the value.
        assertTrue(prefs().getBoolean("autopause", false));
        SettingsActivity reopened = openSettings();
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.auto_pause)).isChecked());

        DelegatingHandler.getInstance().target = new ArrayList<>(Arrays.asList(
                new SongFile(1, "One", "A", "B", "1", "/sdcard/Music/one.mp3", 1000),
                new SongFile(2, "Two", "A", "B", "1", "/sdcard/Music/two.mp3", 1000)));
        MusicService.startPlaySong(settings, 0);
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startPlaySong only records a service intent under Robolectric, so the service is built
        // from it and given one start command.
        musicService = Robolectric.buildService(MusicService.class, play).create().startCommand(0, 1);
        MusicService service = musicService.get();
        // One second of main-looper time lets the service start playing the first song before its
        // end is faked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(MusicService.isPlaying);
        // The track end is faked by calling the player callback directly.
        service.onPlaybackStateChanged(Player.STATE_ENDED);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, MusicService.currentSongIndex);
        // The index has moved from 0 to 1 but the next song is loaded without being started.
        assertFalse(MusicService.isPlaying);
    }

    @Test
    public void historyListsTheStoredEntriesAndClears() {
        // Two folder paths stored as a JSON array become the two history rows.
        prefs().edit().putString("folders", new JSONArray(Arrays.asList("/sdcard/Music", "/sdcard/Download")).toString()).commit();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.account_row).performClick();
        HistoryDialog history = settings.consentHelper;
        assertEquals(2, history.listView.getAdapter().getCount());
        history.findViewById(R.id.clearHistory).performClick();
        assertEquals(0, history.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        // Clearing writes an empty JSON array rather than removing the key.
        assertEquals("[]", prefs().getString("folders", null));
    }
}
