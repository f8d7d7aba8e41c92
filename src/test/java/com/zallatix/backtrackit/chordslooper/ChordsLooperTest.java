/*
 * Walks the looper's sound-pack flow across three components. The looper's soundpackView click
 * starts StoreActivity for a result. The store lists packs from the CatalogServerRule server, and
 * its row button starts DownloadService twice, which the test runs by hand. Once the store
 * finishes, its result is fed back to the looper. The looper then sets the pack on
 * BacktrackitApp.storageHelper, whose shared ExoPlayer holds one item per chord. Playback is
 * advanced with real sleeps together with main-looper idling, since the downloads and the player
 * work off the main thread. The test runs with the RealtimeAudioTrack shadow.
 */
package com.zallatix.backtrackit.chordslooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ScaleToolsTest;
import com.zallatix.backtrackit.activities.chordprogression.ChordsLooperActivity;
import com.zallatix.backtrackit.chordslooper.ui.store.StoreActivity;
import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.downloadservice.DownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.zallatix.host.RealtimeAudioTrack;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The chords looper from the Music Tools tab: a sound pack from the store (listed from the catalog,
 * downloaded), handed back to the looper, which loops its four-chord progression with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeAudioTrack.class)
public class ChordsLooperTest {
    /**
     * Starts the catalog server on the app's catalog port before each test and stops it
     * afterwards.
     */
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    @Test
    public void looperPlaysItsProgressionWithAPackDownloadedFromTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent looperIntent = ScaleToolsTest.clickTool(R.id.chordsLooper);
        ChordsLooperActivity looper = Robolectric.buildActivity(ChordsLooperActivity.class, looperIntent).setup().get();
        looper.findViewById(R.id.soundpackView).performClick();
        // The store is captured as a for-result start so that its result can later be handed back
        // through receiveResult.
        Intent storeIntent = shadowOf(looper).getNextStartedActivityForResult().intent;
        assertEquals(StoreActivity.class.getName(), storeIntent.getComponent().getClassName());

        ActivityController<StoreActivity> controller = Robolectric.buildActivity(StoreActivity.class, storeIntent).setup();
        StoreActivity store = controller.get();
        // waitUntil idles the main looper every 25 ms for up to 400 rounds, about 10 s, because
        // the catalog fills the adapter from background threads.
        CatalogServerRule.waitUntil("packs listed", () -> store.adapter.getItemCount() == 1);
        RecyclerView list = store.findViewById(R.id.recyclerView);
        // Nothing lays the list out here, so it is measured and laid out at 1080x2000 to create
        // row views; without this, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.soundpack_title)).getText().toString().contains("Soft Piano"));
        row.findViewById(R.id.btn_home_action).performClick();

        // Minor and major chord sounds download one after the other through one DownloadService.
        ServiceController<DownloadService> service =
                Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create();
        service.startCommand(0, 1);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // The store finishes only after both downloads have completed.
        CatalogServerRule.waitUntil("store closes with the pack", store::isFinishing);
        for (String kind : new String[] {"minor", "major"}) {
            // Each chord kind is extracted to its own extracted-piano_<kind> folder of 12 files.
            assertEquals(12, new File(app.getFilesDir(), "extracted-piano_" + kind).list().length);
        }

        // The store's recorded result code and intent are returned to the looper, keyed by the
        // intent that started the store.
        shadowOf(looper).receiveResult(storeIntent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        assertEquals("Soft Piano", looper.soundpackNameTextView.getText().toString());
        assertEquals("piano", BacktrackitApp.storageHelper.soundPack.id);

        // The default progression C, G, Am, F, one media item per chord from the pack's files.
        ExoPlayer player = BacktrackitApp.storageHelper.getPlayer();
        // The items follow the progression C, G, Am, F at indexes 0 to 3. So index 2 (Am) comes
        // from the minor folder's a.wav and index 3 (F) from the major folder's f.wav.
        assertEquals(4, player.getMediaItemCount());
        assertEquals("extracted-piano_minor/a.wav", relative(player.getMediaItemAt(2)));
        assertEquals("extracted-piano_major/f.wav", relative(player.getMediaItemAt(3)));
        looper.findViewById(R.id.playImage).performClick();
        // Each chord plays loopCount (4) times before the next: the first 0.25 s chord lasts 1 s.
        idle(600);
        // After 600 ms the first chord, which lasts 1 s, is still playing.
        assertEquals(0, player.getCurrentMediaItemIndex());
        // Polls in 50 ms steps, at most 100 more times (5 s), until the player moves past item 0.
        for (int i = 0; i < 100 && player.getCurrentMediaItemIndex() == 0; i++) {
            idle(50);
        }
        assertEquals(1, player.getCurrentMediaItemIndex());
        // The chord now playing is marked by a red background on its child in chordsContainer.
        assertEquals(looper.getColor(R.color.red),
                ((ColorDrawable) looper.chordsContainer.getChildAt(1).getBackground()).getColor());
        // The player lives on the app-wide storageHelper rather than on an activity, so the test
        // releases it itself.
        player.release();
    }

    /**
     * Each 50 ms step advances the main looper's clock and also sleeps in real time, so background
     * threads keep pace. The duration is rounded up to whole steps: 600 gives 12 steps.
     */
    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Keeps only the parent folder and file name of the item's local URI, so the assertions do not
     * depend on the files directory path.
     */
    private static String relative(MediaItem item) {
        File file = new File(item.localConfiguration.uri.getPath());
        return file.getParentFile().getName() + "/" + file.getName();
    }
}
