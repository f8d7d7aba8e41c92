/*
 * Checks the queue screen end to end: a song is started through PlayerTest, the player screen's
 * queue button starts QueueActivity, its rows are compared with PlayerTest.queue, and a tap on the
 * second row must switch playback to it. Player and service state is static and shared with
 * PlayerTest, so after() stops the player once each test ends.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.host.RealtimeAudioTrack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The queue screen lists the player's songs in queue order, and a tap plays that song. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeAudioTrack.class)
public class QueueTest {

    @After
    public void after() {
        PlayerTest.stopPlayer();
    }

    @Test
    public void queueListsTheSongsInOrderAndATapPlaysOne() throws Exception {
        PlayerActivity player = PlayerTest.playFirstSong();
        player.findViewById(R.id.queueButton2).performClick();
        // Under Robolectric the click only records the started intent, so QueueActivity is built
        // from that intent by hand.
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(QueueActivity.class.getName(), open.getComponent().getClassName());
        QueueActivity queue = Robolectric.buildActivity(QueueActivity.class, open).setup().get();

        ListView list = queue.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.song_row_title);
            // Row titles show the file name without its .wav ending, so the ending is appended
            // again before comparing.
            assertEquals(PlayerTest.queue[i], title.getText() + ".wav");
        }

        // The click goes to the row view itself, so it relies on a listener the adapter sets on
        // each row, not on the ListView's item callback.
        list.getAdapter().getView(1, null, list).performClick();
        PlayerTest.deliver();
        PlayerTest.idle(1000);
        assertTrue(queue.isFinishing());
        assertEquals(1, MusicService.currentSongIndex);
        assertEquals(PlayerTest.queue[1], PlayerTest.playing());
        assertTrue(MusicService.isPlaying);
    }
}
