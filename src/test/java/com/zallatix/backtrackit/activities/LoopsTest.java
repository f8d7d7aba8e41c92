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

/** An A-B loop set on the player, saved, listed in LoopsListActivity and replayed from there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeAudioTrack.class)
public class LoopsTest {

    @After
    public void after() {
        PlayerTest.stopPlayer();
    }

    private static void assertInLoop(long position) {
        assertTrue("position " + position, position >= 10000 && position <= 20000);
    }

    @Test
    public void loopFromTenToTwentySecondsIsSavedListedAndReplayed() throws Exception {
        // The two songs as the device's media store lists them.
        File music = new File(RuntimeEnvironment.getApplication().getCacheDir(), "music");
        LibraryTestFiles.mediaStore(LibraryTestFiles.row(41, "Riff", "Band", "Demo", 9, new File(music, "Song 1.wav")),
                LibraryTestFiles.row(42, "Solo", "Band", "Demo", 9, new File(music, "Song 2.wav")));
        PlayerActivity player = PlayerTest.playFirstSong();
        player.loopButton.performClick();
        PlayerTest.deliver();
        // Bars of 2 s (120 bpm), from 0..4. The start stays two bars before the end.
        for (int i = 0; i < 5; i++) {
            player.loopStartDownButton.performClick();
        }
        assertEquals("2", player.loopStartLabel.getText().toString());
        for (int i = 0; i < 6; i++) {
            player.loopEndDownButton.performClick();
        }
        for (int i = 0; i < 3; i++) {
            player.loopStartDownButton.performClick();
        }
        // A jump of the start by 30 bars would pass the end and is refused.
        player.loopStartDownButton.performLongClick();
        assertEquals("5", player.loopStartLabel.getText().toString());
        assertEquals("10", player.loopEndLabel.getText().toString());
        PlayerTest.idle(1100);
        PlayerTest.deliver();
        PlayerTest.idle(1000);
        assertTrue(MusicService.loopActive);
        assertInLoop(BacktrackPlayer.instance.getPosition());
        PlayerTest.idle(3000);
        assertInLoop(BacktrackPlayer.instance.getPosition());

        player.saveLoopButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fileNameInput)).setText("Chorus");
        dialog.findViewById(R.id.saveButton).performClick();
        PlayerTest.idle(500);
        PlayerTest.stopPlayer();

        LoopsListActivity loops = Robolectric.buildActivity(LoopsListActivity.class).setup().get();
        RecyclerView rows = loops.loopsRecyclerView;
        for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) {
            PlayerTest.idle(50);
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(1, rows.getAdapter().getItemCount());
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chorus", ((TextView) row.findViewById(R.id.text_loop_title)).getText().toString());
        assertEquals("5 - 10", ((TextView) row.findViewById(R.id.text_bpm)).getText().toString());

        row.findViewById(R.id.action_icon).performClick();
        PlayerTest.deliver();
        PlayerTest.idle(1500);
        assertTrue(MusicService.loopActive);
        assertEquals(PlayerTest.queue[0], PlayerTest.playing());
        assertInLoop(BacktrackPlayer.instance.getPosition());
    }
}
