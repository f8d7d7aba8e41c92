package com.zallatix.backtrackit.downloadservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.HomeTabTest;
import com.zallatix.backtrackit.data.BTracksListActivity;
import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.objects.BackingTrack;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A track's page from its genre's list on the home tab: its first row's buttons play the preview,
 * download the file, which the page then finds downloaded, and play it, handing the file to the
 * player.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackDownloadTest {
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    /** Opens the page of the first Blues track from the home tab, as a tap on its row does. */
    public static BackingTrackPageActivity openFirstBluesTrack() throws InterruptedException {
        BTracksListActivity list = HomeTabTest.openGenre(HomeTabTest.openHome(), 0);
        list.recyclerView.getChildAt(0).findViewById(R.id.play_button).performClick();
        Intent pageIntent = shadowOf(list).getNextStartedActivity();
        BackingTrackPageActivity page = Robolectric.buildActivity(BackingTrackPageActivity.class, pageIntent).setup().get();
        CatalogServerRule.waitUntil("track menu built", () -> page.downloadMenuItem != null);
        return page;
    }

    /** The page's row at index, after laying its list out. */
    public static View pageRow(BackingTrackPageActivity page, int index) {
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 4000);
        return page.recyclerView.getChildAt(index);
    }

    @Test
    public void theTrackPagesButtonsPreviewDownloadAndPlayIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        BackingTrackPageActivity page = openFirstBluesTrack();
        BackingTrack track = page.backingTrack;
        assertEquals("101", track.trackID);

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.previewLink), new ShadowMediaPlayer.MediaInfo(5000, 0));
        pageRow(page, 0).findViewById(R.id.text_name).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(page.mediaPlayer).getState());

        // The service the page started downloads on its own thread and reports back on the main one.
        pageRow(page, 0).findViewById(R.id.text_tempo).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        CatalogServerRule.waitUntil("page shows the track downloaded",
                () -> app.getString(R.string.removeTrack).contentEquals(page.downloadMenuItem.getTitle()));

        String path = track.getDownloadedFilePath(app.getFilesDir());
        assertEquals(8864, new File(path).length());

        // Played from the page, the downloaded file goes to the player as the queue's song.
        TextView play = pageRow(page, 0).findViewById(R.id.text_tempo);
        assertEquals("Play", play.getText().toString());
        play.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.zallatix.backtrackit.event.PLAY", started.getAction());
        assertEquals(path, ((List<SongFile>) DelegatingHandler.getInstance().target).get(0).getPath());
        // As in the first commit, the page opens no screen after Play.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void theDownloadNotificationFollowsTheDownloadToItsEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        BackingTrackPageActivity page = openFirstBluesTrack();

        pageRow(page, 0).findViewById(R.id.text_tempo).performClick();
        DownloadService service = Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        CatalogServerRule.waitUntil("page shows the track downloaded",
                () -> app.getString(R.string.removeTrack).contentEquals(page.downloadMenuItem.getTitle()));

        // The service's last download notification, the one its next start posts again.
        Notification last = service.notificationBuilder.build();
        assertEquals(100, last.extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @After
    public void clearQueue() {
        DelegatingHandler.getInstance().replaceSongs("", new ArrayList<>());
    }
}
