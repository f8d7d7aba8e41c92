/*
 * Exercises the server-backed split against an in-process StemServer, whose base URL is written to
 * remote config as track_splitter_url before each test. chooseSong fills the fake media store with
 * two songs, opens the splitter as its tile does, runs the real picker and feeds its result back
 * to the screen. startService then runs the intent the screen sent. Tests follow the job through
 * the server's recorded requests, the screen's views and the split-track table, and then mix,
 * export and list the result, or check the error toast, the cancel request or the paywall. Static
 * flags on the services, handler and player are cleared after each test.
 */
package com.zallatix.backtrackit.splittrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ScaleToolsTest;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.data.CatalogServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.handlers.MultiTypeHandler;
import app.media.PlayerManager;
import app.music.DispatchHolder;
import remoteconfig.RemoteConfig;
import server.StemServer;

/**
 * The track splitter from the Music Tools tab's tile: a song tapped in the song chooser is uploaded
 * to the stem-separation replacement server, the job is followed on screen to its end, the stems
 * are mixed with the sliders, exported and listed; a server's error reply, a cancel and the
 * paywall the six stems open.
 */
@RunWith(RobolectricTestRunner.class)
public class SplitTrackTest {
    /**
     * Half a second at 44.1 kHz; every WAV made here is 44 + 22050 × 4 = 88244 bytes.
     */
    private static final int FRAMES = 22050;
    private StemServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    @Before
    public void startServer() throws IOException {
        // A fresh server for each test, so its requests list starts empty and each test sees job1
        // in its paths.
        server = new StemServer().start(0);
        ((RemoteConfig) DispatchHolder.getInstance().value).setValue("track_splitter_url", server.baseUrl());
        // Set to null both before and after each test, so no value left by other code carries into
        // it.
        MultiTypeHandler.debounce = null;
    }

    @After
    public void stopServer() {
        server.stop();
        ((RemoteConfig) DispatchHolder.getInstance().value).setValue("track_splitter_url", null);
        MultiTypeHandler.debounce = null;
        // These static flags and the player's shared instance outlive a test, so each is put back
        // to its idle value.
        SplitTrackService.splitting = false;
        SplitTrackMusicService.isActive = false;
        // The instance stays null unless something created the player, so its fields are reset
        // only in that case.
        if (PlayerManager.instance != null) {
            PlayerManager.instance.useSecondPlayer = false;
            PlayerManager.instance.splitResult = null;
        }
    }

    /** A 16-bit stereo 44.1 kHz WAV: a tone of hz in both channels, 220 Hz in opposite phase. */
    private File stereoWav(String name, int hz) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(44 + FRAMES * 4).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes()).putInt(36 + FRAMES * 4).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 2).putInt(44100).putInt(176400).putShort((short) 4).putShort((short) 16)
                .put("data".getBytes()).putInt(FRAMES * 4);
        for (int i = 0; i < FRAMES; i++) {
            // The mid tone varies by caller: 440 Hz for the song and 330 Hz for the chooser's
            // other row, so the two files differ.
            double mid = 8000 * Math.sin(2 * Math.PI * hz * i / 44100);
            double side = 4000 * Math.sin(2 * Math.PI * 220 * i / 44100);
            buf.putShort((short) Math.round(mid + side)).putShort((short) Math.round(mid - side));
        }
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), buf.array());
        return file;
    }

    /** Runs the main looper a second of clock at a time (polls are 15 s apart) until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 simulated seconds, which covers about 26 of the 15-second poll intervals.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The splitter as the Music Tools tab's Track Splitter tile opens it: the song chooser view. */
    static SplitTrackActivity chooseSongScreen() {
        // The permission is granted before the activity is built, so the chooser sees it as
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        return Robolectric.buildActivity(SplitTrackActivity.class, ScaleToolsTest.clickTool(R.id.trackSplitter)).setup().get();
    }

    /** The splitter's "Select Song": the chooser lists the device's two songs and path's row is tapped. */
    private SplitTrackActivity chooseSong(String path) throws Exception {
        // Row 52 is the chosen song and sits second; a 330 Hz WAV fills the first row so that the
        // picker has two entries to choose between.
        LibraryTestFiles.mediaStore(LibraryTestFiles.row(51, "Other", "Band", "Demo", 1, stereoWav("other.wav", 330)),
                LibraryTestFiles.row(52, "Song", "Artist", "Album", 1, new File(path)));
        SplitTrackActivity screen = chooseSongScreen();
        assertEquals("Select Song", screen.actionButton.getText().toString());
        screen.actionButton.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        SelectSongActivity picker = Robolectric.buildActivity(SelectSongActivity.class, chooser).setup().get();
        // The picker's adapter is set asynchronously, so the test waits for it before counting
        // rows.
        waitFor(() -> picker.songAdapter != null);
        assertEquals(2, picker.songList.getAdapter().getCount());
        // Index 1 is path's row; clicking it should set the picker's result and finish it.
        picker.songList.getAdapter().getView(1, null, picker.songList).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver the picker's result on its own, so it is passed to the
        // screen by hand, and idle runs whatever the screen posts in response.
        shadowOf(screen).receiveResult(chooser, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static List<?> savedSplits() {
        try {
            return BacktrackitApp.databaseHelper.getSplitTrackDao().queryForAll();
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    /** The service as Android starts it from the intent the screen sent. */
    private SplitTrackService startService(Intent intent) {
        assertEquals(SplitTrackService.class.getName(), intent.getComponent().getClassName());
        // startCommand with startId 1 runs onStartCommand once; the returned instance lets a test
        // send further commands to the same service.
        return Robolectric.buildService(SplitTrackService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void twoStemSplitIsFollowedOnScreenMixedWithTheSlidersExportedAndListed() throws Exception {
        File song = stereoWav("duet.wav", 440);
        SplitTrackActivity screen = chooseSong(song.getPath());
        assertEquals(View.VISIBLE, screen.processingView.getVisibility());
        startService(shadowOf(app).getNextStartedService());

        // QUEUED, then PROCESSING at 50 %, then COMPLETE shows the stems with their sliders.
        waitFor(() -> server.requests.size() == 2);
        assertTrue(screen.processingBar.isIndeterminate());
        // The next poll reports 50 percent, and the processing view stays up until completion.
        waitFor(() -> screen.processingBar.getProgress() == 50);
        assertEquals(View.VISIBLE, screen.processingView.getVisibility());
        waitFor(() -> screen.resultView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.processingView.getVisibility());
        // One upload and three polls (queued, processing, complete); no poll follows completion.
        assertEquals(List.of("POST /jobs", "GET /jobs/job1", "GET /jobs/job1", "GET /jobs/job1"), server.requests);
        waitFor(() -> savedSplits().size() == 1);
        SplitTrackResult saved = (SplitTrackResult) savedSplits().get(0);
        assertEquals("duet.wav", saved.title);
        assertEquals("2stems", saved.stems);
        // The stems stay on the server: the saved row holds their URLs, which the export check
        // later downloads.
        assertEquals(server.baseUrl() + "stems/job1/vocals.wav", saved.vocals);
        assertEquals(server.baseUrl() + "stems/job1/accompaniment.wav", saved.accompaniment);
        // This is null again once the job has ended; the cancel test waits for it to be non-null
        // while the job runs.
        assertNull(Q1_2.n(app).q());
        assertTrue(!SplitTrackService.splitting);

        // Vocals and the rest have their sliders; the rows of four and six stems are hidden.
        assertEquals(View.GONE, screen.stemRowA.getVisibility());
        assertEquals(View.VISIBLE, ((View) screen.stemVolumeBar1.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) screen.stemVolumeBar4.getParent()).getVisibility());
        // Sets the vocal slider to 50 and the other to 25; the check below expects gains of 0.5
        // and 0.25.
        screen.stemVolumeBar1.setProgress(50);
        screen.stemVolumeBar4.setProgress(25);
        screen.resultView.findViewById(R.id.export_mix_button).performClick();
        // Keeps the progress dialog so the wait can detect when the completion dialog replaces it.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != progress);
        // Exactly one file in the export directory means the mix was written once.
        File[] written = analytics.MessageHelper.getOutputDirectory(app).listFiles();
        assertEquals(1, written.length);
        TextView done = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(done.getText().toString().endsWith(written[0].getPath()));
        byte[] mix = Files.readAllBytes(written[0].toPath());
        ByteBuffer v = ByteBuffer.wrap(new URL(saved.vocals).openStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer a = ByteBuffer.wrap(new URL(saved.accompaniment).openStream().readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer m = ByteBuffer.wrap(mix).order(ByteOrder.LITTLE_ENDIAN);
        // The mix has the same 88244 bytes as the source: a 44-byte header plus the same number of
        // samples.
        assertEquals(song.length(), mix.length);
        // Offset 40 holds the data chunk size, so it must equal the length after the header.
        assertEquals(mix.length - 44, m.getInt(40));
        for (int i = 44; i < mix.length; i += 2) {
            // Each gain is applied and truncated per stem before summing: for a vocal sample of
            // 1001 and a rest sample of −7 the result is 500 + (int) −1.75 = 500 − 1 = 499.
            assertEquals((int) (v.getShort(i) * 0.5f) + (int) (a.getShort(i) * 0.25f), m.getShort(i));
        }

        SplitTracksListActivity list = Robolectric.buildActivity(SplitTracksListActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_split_tracks)).setup().get();
        RecyclerView rows = list.recyclerView;
        // The list reads the saved row asynchronously, so the test waits for one item.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void serverErrorReplyEndsTheSplitWithItsDetail() throws Exception {
        File notWav = new File(app.getFilesDir(), "song.mp3");
        // The file starts with an MP3-style ID3 tag rather than a RIFF header, so the server
        // rejects the upload.
        Files.write(notWav.toPath(), new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0, 1, 2, 3});
        chooseSong(notWav.getPath());
        startService(shadowOf(app).getNextStartedService());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!SplitTrackService.splitting);
        // The toast shows the server's detail exactly as sent.
        assertEquals("Unsupported audio: send a 16-bit PCM WAV file", ShadowToast.getTextOfLatestToast());
        // Only the upload is sent; no polling starts after an error reply.
        assertEquals(List.of("POST /jobs"), server.requests);
    }

    @Test
    public void cancelStopsTheJobOnTheServerAndPollingEnds() throws Exception {
        SplitTrackActivity screen = chooseSong(stereoWav("duet.wav", 440).getPath());
        SplitTrackService service = startService(shadowOf(app).getNextStartedService());
        // Waits until the job is under way before cancelling.
        waitFor(() -> Q1_2.n(app).q() != null);
        screen.processingView.findViewById(R.id.cancel_split_button).performClick();
        Intent cancel = shadowOf(app).getNextStartedService();
        assertEquals(SplitTrackService.class.getName(), cancel.getComponent().getClassName());
        // Delivered to the same service instance with startId 2, as Android does for a running
        // service.
        service.onStartCommand(cancel, 0, 2);
        waitFor(() -> server.requests.contains("POST /jobs/job1/cancel"));
        // Sixty simulated seconds cover four 15-second poll intervals, so any poll still scheduled
        // would add a GET to the requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(List.of("POST /jobs", "POST /jobs/job1/cancel"), server.requests);
        assertNull(Q1_2.n(app).q());
    }

    @Test
    public void unpaidUserFindsSixStemsAndThePurchaseScreenShut() {
        SplitTrackActivity screen = chooseSongScreen();
        // For an unpaid user, choosing six stems turns the action button into an upgrade.
        screen.sixStemRadio.performClick();
        assertEquals("Upgrade", screen.actionButton.getText().toString());

        // Upgrade opens the paywall and closes the splitter.
        screen.actionButton.performClick();
        Intent paywall = shadowOf(screen).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), paywall.getComponent().getClassName());
        // The from extra names the feature that opened the paywall.
        assertEquals("Track Splitter 6 Stems", paywall.getStringExtra("from"));
        assertTrue(screen.isFinishing());
        // The splitter's own purchase screen, which no screen opens, keeps its content shut unpaid.
        TrackSplitterPurchaseActivity purchase = Robolectric.buildActivity(TrackSplitterPurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 8 is View.GONE and 0 is View.VISIBLE, so the content is hidden and the footer is shown.
        assertEquals(8, purchase.contentContainer.getVisibility());
        assertEquals(0, purchase.footerText.getVisibility());
        purchase.findViewById(com.zallatix.backtrackit.R.id.buy_button).performClick();
        // Tapping buy here starts nothing and leaves the screen open.
        assertNull(shadowOf(purchase).getNextStartedActivity());
        assertTrue(!purchase.isFinishing());
    }
}
