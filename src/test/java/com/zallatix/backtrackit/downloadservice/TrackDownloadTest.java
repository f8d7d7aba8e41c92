package com.zallatix.backtrackit.downloadservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.PianoChordsSyncedActivity;
import com.zallatix.backtrackit.activities.PlayerActivity;
import com.zallatix.backtrackit.data.BTracksListActivity;
import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import app.handlers2.DelegatingHandler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A track's page from its genre's list: its download lands the file, the page then finds it
 * downloaded, playing it hands the file to the player, and the player opens the synced piano.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackDownloadTest {
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    @Test
    public void downloadFromTheTrackPageLandsAFileThePageFindsAndPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent blues = new Intent(app, BTracksListActivity.class).putExtra("genre", new Genre("Blues", "1"));
        BTracksListActivity list = Robolectric.buildActivity(BTracksListActivity.class, blues).setup().get();
        CatalogServerRule.waitUntil("tracks shown", () -> list.adapter != null);
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 2000);
        list.recyclerView.getChildAt(0).findViewById(R.id.play_button).performClick();

        Intent pageIntent = shadowOf(list).getNextStartedActivity();
        BackingTrackPageActivity page = Robolectric.buildActivity(BackingTrackPageActivity.class, pageIntent).setup().get();
        BackingTrack track = page.backingTrack;
        assertEquals("101", track.trackID);
        CatalogServerRule.waitUntil("track menu built", () -> page.downloadMenuItem != null);
        shadowOf(page).clickMenuItem(R.id.action_download);

        // The service the page started downloads on its own thread and reports back on the main one.
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        CatalogServerRule.waitUntil("page shows the track downloaded",
                () -> app.getString(R.string.removeTrack).contentEquals(page.downloadMenuItem.getTitle()));

        String path = track.getDownloadedFilePath(app.getFilesDir());
        assertEquals(8864, new File(path).length());

        // Played from the page, the downloaded file goes to the player as the queue's song.
        shadowOf(page).clickMenuItem(R.id.action_export);
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), play.getComponent().getClassName());
        assertEquals("com.zallatix.backtrackit.event.PLAY", play.getAction());
        assertEquals(path, ((List<SongFile>) DelegatingHandler.getInstance().target).get(0).getPath());

        // The player the page opens shows the track's chords on the synced piano.
        Intent open = shadowOf(page).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, open).setup().get();
        player.findViewById(R.id.button4).performClick();
        Intent synced = shadowOf(player).getNextStartedActivity();
        assertEquals(PianoChordsSyncedActivity.class.getName(), synced.getComponent().getClassName());
        PianoChordsSyncedActivity piano = Robolectric.buildActivity(PianoChordsSyncedActivity.class, synced).setup().get();
        assertEquals("Amin", piano.chordLabel.getText().toString());
    }

    @After
    public void clearQueue() {
        DelegatingHandler.getInstance().replaceSongs("", new ArrayList<>());
    }
}
