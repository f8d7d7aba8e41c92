/*
 * Drives one A-B loop from start to finish. Two clicking songs are put in the media store, the
 * first listed one is opened in PlayerActivity, and its loop buttons are used to set bars 2 to 6.
 * The position is checked against that range while the song plays. The loop is then saved through
 * the dialog and the player is stopped. LoopsListActivity, opened from the library, must show one
 * row, and that row replays the loop. PlayerTest's static helpers hold the shared service and
 * player, and the @After stop clears them.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.host.RealtimeAudioTrack;

import app.audio.BacktrackPlayer;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An A-B loop in bars set on the player of a media store song, saved, listed in LoopsListActivity
 * and replayed from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeAudioTrack.class)
public class LoopsTest {

    @After
    public void after() {
        // MusicService and BacktrackPlayer live in statics, so without this a failed test would
        // leave playback and loop state for the next one.
        PlayerTest.stopPlayer();
    }

    /** Bars 2..6 at 100 bpm: beats 8..24 of 0.6 s. */
    private static void assertInLoop(long position) {
        // Four beats to a bar: bar 2 starts at beat 8, which is 4.8 s, and bar 6 at beat 24, which
        // is 14.4 s. The bounds 4700..14500 ms allow 100 ms either side.
        assertTrue("position " + position, position >= 4700 && position <= 14500);
    }

    @Test
    public void loopOfBarsTwoToSixIsSavedListedAndReplayed() throws Exception {
        // Two songs only the device's media store lists, clicking every 0.6 s (100 bpm).
        File music = new File(RuntimeEnvironment.getApplication().getCacheDir(), "device");
        // Each row gets a 30 s WAV clicking every 0.6 s, which is 60 / 0.6 = 100 bpm, the tempo
        // the await below waits for.
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(7, "Night Drive", "The Quiet", "Roads", 3,
                        LibraryTestFiles.wav(new File(music, "night drive.wav"), 30, 0.6, 196)),
                LibraryTestFiles.row(8, "Low Tide", "The Quiet", "Roads", 3,
                        LibraryTestFiles.wav(new File(music, "low tide.wav"), 30, 0.6, 220)));
        SongsListActivity songs = LibraryTestFiles.openSongs();
        RecyclerView songRows = songs.songsRecyclerView;
        // Measuring and laying out the list creates its view holders; before that,
        // findViewHolderForAdapterPosition(0) has nothing to return.
        songRows.measure(0, 0);
        songRows.layout(0, 0, 1000, 2000);
        // The information tap sends MusicService an intent and starts PlayerActivity. deliver()
        // hands the service that intent, and the started intent builds the player screen.
        songRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.information).performClick();
        PlayerTest.deliver();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(songs).getNextStartedActivity()).setup().get();
        // The song is analysed as it opens (its first run is replaced by a second one).
        LibraryTestFiles.await(() -> player.currentSong.bpm == 100);
        // Turning the loop on also sends an intent, which deliver() passes to the service.
        player.loopButton.performClick();
        PlayerTest.deliver();
        // Bars 0..4; the start stays two bars before the end.
        for (int i = 0; i < 3; i++) {
            // Three presses would take the start from bar 0 to 3, but with the end still at bar 4
            // it stops at 2.
            player.loopStartDownButton.performClick();
        }
        assertEquals("2", player.loopStartLabel.getText().toString());
        for (int i = 0; i < 2; i++) {
            // With the start at 2, two presses take the end from 4 to 6.
            player.loopEndDownButton.performClick();
        }
        // A jump of the start by 30 bars would pass the end and is refused.
        player.loopStartDownButton.performLongClick();
        assertEquals("2", player.loopStartLabel.getText().toString());
        assertEquals("6", player.loopEndLabel.getText().toString());
        // idle() advances the looper and real time together, so the player keeps playing while the
        // intent sent by the bar changes is delivered.
        PlayerTest.idle(1100);
        PlayerTest.deliver();
        PlayerTest.idle(1000);
        assertTrue(MusicService.loopActive);
        assertInLoop(BacktrackPlayer.instance.getPosition());
        PlayerTest.idle(3000);
        assertInLoop(BacktrackPlayer.instance.getPosition());

        player.saveLoopButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fileNameInput)).setText("Bridge Riff");
        dialog.findViewById(R.id.saveButton).performClick();
        // The toast need not appear at once, so the test polls for any toast text before checking
        // it.
        LibraryTestFiles.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Loop saved", ShadowToast.getTextOfLatestToast());
        // Dropping the player here means the replay below must start playback again from the saved
        // loop alone.
        PlayerTest.stopPlayer();

        LoopsListActivity loops = Robolectric.buildActivity(LoopsListActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_loops)).setup().get();
        RecyclerView rows = loops.loopsRecyclerView;
        // The adapter may be set or filled later, so the test waits for a non-empty one before
        // laying the list out.
        LibraryTestFiles.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bridge Riff", ((TextView) row.findViewById(R.id.text_loop_title)).getText().toString());
        // A loop row's text_bpm view shows its bar range, start and end.
        assertEquals("2 - 6", ((TextView) row.findViewById(R.id.text_bpm)).getText().toString());

        // The action icon replays the loop; its intent is delivered and 1.5 s later playback must
        // be inside bars 2..6 of low tide.wav, the song opened from the first songs row.
        row.findViewById(R.id.action_icon).performClick();
        PlayerTest.deliver();
        PlayerTest.idle(1500);
        assertTrue(MusicService.loopActive);
        assertEquals("low tide.wav", PlayerTest.playing());
        assertInLoop(BacktrackPlayer.instance.getPosition());
    }
}
