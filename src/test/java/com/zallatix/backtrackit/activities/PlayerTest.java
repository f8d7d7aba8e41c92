/*
 * Holds the shared harness for the player tests and three tests of its own. wav and addSongs
 * create tone files and register their folder. playFirstSong opens the songs list, taps its first
 * row, hands the intent to MusicService through deliver, and builds PlayerActivity from the intent
 * the row started. MusicService is built once and kept in the static service field. After any UI
 * action that sends it an intent, tests must call deliver. idle advances the looper and real time
 * together, and stopPlayer, run after each test, resets the service, the player and MusicService's
 * statics.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import analytics.MessageHelper;
import app.audio.BacktrackPlayer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.zallatix.host.RealtimeAudioTrack;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

/** Plays a local song from the songs list through MusicService and BacktrackPlayer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeAudioTrack.class)
public class PlayerTest {

    /** The songs' tone, D4 in Hz. */
    static final double TONE = 293.66;

    /** Writes a 16-bit mono PCM WAV of the given length (the TONE at 8 kHz). */
    static File wav(File file, int seconds) throws IOException {
        return wav(file, seconds, 1);
    }

    /** Writes a 16-bit PCM WAV of the given length: the TONE at 8 kHz on the first channel, silence on the others. */
    public static File wav(File file, int seconds, int channels) throws IOException {
        int rate = 8000;
        // Data size in bytes: 30 s of mono gives 8000 × 30 × 2 = 480000.
        int bytes = rate * seconds * 2 * channels;
        // DataOutputStream writes big-endian, so each number is byte-reversed into the
        // little-endian order WAV uses.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // The RIFF size counts what follows this field: the remaining 36 header bytes plus the
            // data.
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            // A 16-byte fmt chunk, then format 1, uncompressed PCM.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) channels));
            out.writeInt(Integer.reverseBytes(rate));
            // Byte rate and block align follow from 2 bytes per sample per channel: stereo gives
            // 32000 bytes per second and 4-byte frames.
            out.writeInt(Integer.reverseBytes(rate * 2 * channels));
            out.writeShort(Short.reverseBytes((short) (2 * channels)));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            for (int i = 0; i < rate * seconds; i++) {
                // Amplitude 8000 of 32767; frame i holds the TONE's sine at time i / 8000 s.
                out.writeShort(Short.reverseBytes((short) (8000 * Math.sin(2 * Math.PI * TONE * i / rate))));
                for (int c = 1; c < channels; c++) {
                    // Zero reads the same in either byte order, so the silent channels need no
                    // reversal.
                    out.writeShort(0);
                }
            }
        }
        return file;
    }

    /** Two 30 s songs in a music folder chosen in the settings. */
    static void addSongs() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "music");
        folder.mkdirs();
        wav(new File(folder, "Song 1.wav"), 30);
        wav(new File(folder, "Song 2.wav"), 30);
        Q1_2.n(RuntimeEnvironment.getApplication()).x(new JSONArray().put(folder.getPath()));
    }

    /** The running MusicService, made on the first intent the app sends it. */
    static MusicService service;
    /** The file names of the songs list, in its order. */
    static String[] queue;
    /** The songs list the song was played from. */
    static SongsListActivity songsList;

    /** Hands MusicService the intent the app last sent it, as Android would. */
    static void deliver() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // create() only runs onCreate, so the first intent is also passed to onStartCommand below
        // like every later one.
        if (service == null) {
            service = Robolectric.buildService(MusicService.class, intent).create().get();
        }
        service.onStartCommand(intent, 0, 1);
    }

    /** Lets ms pass on the main looper's clock and, alongside, on the player's own threads. */
    static void idle(long ms) throws InterruptedException {
        // Steps of 50 ms, rounded up: idle(1100) runs 22 steps, idle(75) runs two. The looper step
        // runs posted UI work at the new clock, and the real sleep gives the audio threads wall
        // time.
        for (long t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @After
    public void after() {
        stopPlayer();
    }

    /** Stops the service and the player (they are shared statics). */
    static void stopPlayer() {
        // The service is destroyed first, then the underlying player is released. instance is
        // nulled so the next playback builds a new BacktrackPlayer.
        if (service != null) {
            service.onDestroy();
            service = null;
        }
        if (BacktrackPlayer.instance != null && BacktrackPlayer.instance.player != null) {
            BacktrackPlayer.instance.player.release();
        }
        BacktrackPlayer.instance = null;
        // These statics outlive a test; resetting them keeps play state, queue index and loop
        // settings from leaking into the next one.
        MusicService.isPlaying = false;
        MusicService.playNextOnEnd = false;
        MusicService.currentSongIndex = 0;
        MusicService.resetLoopVariables();
    }

    /** Opens the songs list, taps the first song and opens the player screen it starts. */
    static PlayerActivity playFirstSong() throws Exception {
        addSongs();
        SongsListActivity list = LibraryTestFiles.openSongs();
        songsList = list;
        RecyclerView rows = list.songsRecyclerView;
        // Layout creates the view holder the click below needs.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        queue = new String[2];
        for (int i = 0; i < 2; i++) {
            // Names come from the presenter's list in display order, so queue[i] is the song at
            // row i, whatever the sort.
            queue[i] = new File(((SongFile) list.songsPresenter.songs.get(i)).getPath()).getName();
        }
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.information).performClick();
        deliver();
        // The row click also started an activity; its intent must name PlayerActivity and is then
        // used to build the screen.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, open).setup().get();
        // One second for the service's player to start.
        idle(1000);
        return player;
    }

    static String playing() {
        // The last path segment of the current item's URI, the file name such as Song 1.wav.
        return BacktrackPlayer.instance.player.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment();
    }

    @Test
    public void songPlaysSeeksPausesAndStepsThroughTheQueue() throws Exception {
        PlayerActivity screen = playFirstSong();
        BacktrackPlayer player = BacktrackPlayer.instance;
        assertTrue(MusicService.isPlaying);
        assertEquals(queue[0], playing());
        String title = queue[0].replace(".wav", "");
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(title, shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PlaybackStateCompat.STATE_PLAYING,
                service.mediaSession.getController().getPlaybackState().getState());
        assertEquals(View.VISIBLE, songsList.playerBar.getVisibility());
        assertEquals(title, songsList.titleText.getText().toString());
        long first = player.getPosition();
        idle(1000);
        // After 1 s of playback, the position must have moved at least 800 ms.
        assertTrue("position " + first + " -> " + player.getPosition(), player.getPosition() >= first + 800);

        // The seek bar, dragged to 15 s.
        SeekBar.OnSeekBarChangeListener seek = shadowOf(screen.progressSeekBar).getOnSeekBarChangeListener();
        // Start and stop tracking wrap setProgress as a drag would; progress is in milliseconds,
        // so 15000 is 15 s.
        seek.onStartTrackingTouch(screen.progressSeekBar);
        screen.progressSeekBar.setProgress(15000);
        seek.onStopTrackingTouch(screen.progressSeekBar);
        idle(500);
        // After 500 ms of play from 15 s, the position must lie in 15..16.5 s.
        assertTrue("after seek " + player.getPosition(), player.getPosition() >= 15000 && player.getPosition() < 16500);

        // Pause: the position stays.
        screen.playButton.performClick();
        deliver();
        idle(300);
        assertFalse(MusicService.isPlaying);
        long paused = player.getPosition();
        idle(1000);
        // The position must not move during a further second of pause.
        assertEquals(paused, player.getPosition());

        // Next, then previous.
        screen.nextButton.performClick();
        deliver();
        idle(1000);
        assertEquals(1, MusicService.currentSongIndex);
        assertEquals(queue[1], playing());
        assertTrue(MusicService.isPlaying);
        screen.previousButton.performClick();
        deliver();
        idle(1000);
        assertEquals(0, MusicService.currentSongIndex);
        assertEquals(queue[0], playing());
    }

    @Test
    public void aStereoSongSavedWithReducedVocalsKeepsEveryFrame() throws Exception {
        PlayerActivity screen = playFirstSong();
        // Song 2 becomes stereo, 30 s at 8 kHz: the tone on the left, silence on the right.
        int frames = 8000 * 30;
        // The second song's file is overwritten before it is opened, so the next button loads the
        // stereo version.
        wav(new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "music"), queue[1]), 30, 2);
        screen.nextButton.performClick();
        deliver();
        idle(1000);
        screen.vocalsButton.performClick();
        // The vocals button may show a dialog first; its OK is pressed only when one is showing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.okbutton).performClick();
        }
        assertTrue(BacktrackPlayer.paused);

        screen.saveButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fileNameInput)).setText("novocals");
        dialog.findViewById(R.id.saveButton).performClick();
        idle(500);
        File saved = new File(MessageHelper.getOutputDirectory(screen), "novocals_backtrackit.wav");
        try (RandomAccessFile wav = new RandomAccessFile(saved, "r")) {
            wav.seek(40);
            // 240000 frames × 2 channels × 2 bytes = 960000 data bytes, so no frame was dropped.
            assertEquals(frames * 4, Integer.reverseBytes(wav.readInt()));
            // The last frame too: left minus right, scaled by 0.79, on both sides.
            short left = (short) (8000 * Math.sin(2 * Math.PI * TONE * (frames - 1) / 8000));
            wav.seek(44 + (frames - 1) * 4L);
            assertEquals((short) (left * 0.79), Short.reverseBytes(wav.readShort()));
            assertEquals((short) (left * 0.79), Short.reverseBytes(wav.readShort()));
        }
    }

    @Test
    public void aSongWithoutKeyIsAnalysedOnOpeningOnlyWithAutoAnalysisOn() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_settings)).setup().get();
        // After this click the first song opens without its key found, as the null check shows;
        // the second click below switches the setting again before the next song opens.
        settings.findViewById(R.id.auto_song_analysis).performClick();
        PlayerActivity screen = playFirstSong();
        idle(1500);
        assertNull(screen.currentSong.key);

        // Song 2 becomes an A minor triad clicking every half second.
        File second = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "music"), queue[1]);
        // Clicks every 0.5 s make 120 bpm, which the analysis must report together with the key
        // Amin.
        LibraryTestFiles.wav(second, 30, 0.5, 220, 261.63, 329.63);
        settings.findViewById(R.id.auto_song_analysis).performClick();
        screen.nextButton.performClick();
        deliver();
        // Polls up to 100 × 100 ms = 10 s for the key.
        for (int i = 0; i < 100 && screen.currentSong.key == null; i++) {
            idle(100);
        }
        assertEquals(queue[1].replace(".wav", ""), screen.currentSong.getTitle());
        assertEquals("Amin", screen.currentSong.key);
        assertEquals(120, screen.currentSong.bpm);
    }
}
