/*
 * Drives the on-device split end to end with remote config server_stems_separation set to false. A
 * synthetic stereo WAV is handed to the split screen as if it had been picked, and the screen's
 * start intent is run through AudioshakeSplitTrackService by hand. The test then waits on the
 * split-track table until one row appears. The second test cancels from the screen while the
 * service runs and checks that the service's main handler has no poll left. The config override
 * and static flags are shared across tests, so the @After step clears them.
 */
package com.zallatix.backtrackit.splittrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.PlayerTest;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.data.CatalogServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.music.DispatchHolder;
import remoteconfig.RemoteConfig;

/**
 * The track splitter on the device (remote config server_stems_separation off): the song is played
 * through the Audioshake splitter sink, and when the player ends the two stems are stored and
 * listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioshakeSplitTest {
    /**
     * 22050 frames at 44100 Hz is half a second of audio; the data chunk is FRAMES * 4 bytes
     * because each frame holds two 16-bit samples.
     */
    private static final int FRAMES = 22050;
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    @After
    public void reset() {
        ((RemoteConfig) DispatchHolder.getInstance().value).setValue("server_stems_separation", null);
        // A static field, so without this reset a finished or cancelled test's state would carry
        // into the next one.
        AudioshakeSplitTrackService.isSplitting = false;
    }

    /** Runs the main looper a second of clock at a time until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds, each advancing the looper's clock by one second, so a condition gets
        // up to 400 simulated seconds; the 10 ms real sleep gives work on other threads time to
        // move between rounds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        // Rechecks after the loop so that a condition never met fails here rather than at a later,
        // less clear assertion.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<?> savedSplits() {
        try {
            // Any SQL failure becomes an AssertionError, so callers and the lambdas passed to
            // waitFor need no checked-exception handling.
            return com.zallatix.BacktrackitApp.databaseHelper.getSplitTrackDao().queryForAll();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void twoStemSplitOnTheDeviceStoresAndListsVocalsAndResidual() throws Exception {
        ((RemoteConfig) DispatchHolder.getInstance().value).setValue("server_stems_separation", false);
        // A stereo WAV: 440 Hz in both channels (mid), 220 Hz in opposite phase (side).
        ByteBuffer buf = ByteBuffer.allocate(44 + FRAMES * 4).order(ByteOrder.LITTLE_ENDIAN);
        // A standard 44-byte PCM WAV header: the RIFF size is 36 plus the data size, then format
        // 1, 2 channels, 44100 Hz, byte rate 176400 (44100 × 4), block align 4 and 16 bits.
        buf.put("RIFF".getBytes()).putInt(36 + FRAMES * 4).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 2).putInt(44100).putInt(176400).putShort((short) 4).putShort((short) 16)
                .put("data".getBytes()).putInt(FRAMES * 4);
        for (int i = 0; i < FRAMES; i++) {
            double mid = 8000 * Math.sin(2 * Math.PI * 440 * i / 44100);
            double side = 4000 * Math.sin(2 * Math.PI * 220 * i / 44100);
            // Left gets mid + side and right gets mid − side; at i = 0 both are 0, and peaks stay
            // within 8000 + 4000 = 12000, inside the short range.
            buf.putShort((short) Math.round(mid + side)).putShort((short) Math.round(mid - side));
        }
        File song = new File(app.getCacheDir(), "duet.wav");
        Files.write(song.toPath(), buf.array());

        SplitTrackActivity screen = SplitTrackTest.chooseSongScreen();
        screen.actionButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // Hands the screen a result that carries filePath directly instead of running the song
        // picker.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("filePath", song.getPath()));
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric only records the started service, so the test checks its class and then
        // builds and starts it itself with startId 1.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AudioshakeSplitTrackService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(AudioshakeSplitTrackService.class, start).create().startCommand(0, 1);
        waitFor(() -> savedSplits().size() == 1);

        // Unlike the server split, the stored vocals and accompaniment here are local paths, so
        // their files must exist.
        SplitTrackResult saved = (SplitTrackResult) savedSplits().get(0);
        assertEquals("2stems", saved.stems);
        assertTrue(new File(saved.vocals).isFile());
        assertTrue(new File(saved.accompaniment).isFile());
        assertTrue(!AudioshakeSplitTrackService.isSplitting);

        SplitTracksListActivity list = Robolectric.buildActivity(SplitTracksListActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_split_tracks)).setup().get();
        RecyclerView rows = list.recyclerView;
        // The list's adapter fills asynchronously, hence the wait for one item.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cancelOnTheScreenEndsThePlayerPoll() throws Exception {
        ((RemoteConfig) DispatchHolder.getInstance().value).setValue("server_stems_separation", false);
        File song = PlayerTest.wav(new File(app.getCacheDir(), "tone.wav"), 5, 2);

        SplitTrackActivity screen = SplitTrackTest.chooseSongScreen();
        screen.actionButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("filePath", song.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        ServiceController<AudioshakeSplitTrackService> service =
                Robolectric.buildService(AudioshakeSplitTrackService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Advances one second so the service has run before the view looked up by raw id is
        // checked and clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(screen.findViewById(2131362010).isShown());
        screen.findViewById(2131362010).performClick();
        // The click sends a second intent; delivering it with startId 2 hands a new command to the
        // running service instance, as Android would.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // Three more seconds would let a once-a-second poll fire again if it were still posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!AudioshakeSplitTrackService.isSplitting);
        // A posted runnable is a message with what 0: the once-a-second player poll is gone.
        assertTrue(!service.get().mainHandler.hasMessages(0));
    }
}
