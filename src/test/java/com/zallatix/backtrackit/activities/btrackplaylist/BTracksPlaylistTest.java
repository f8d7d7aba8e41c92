package com.zallatix.backtrackit.activities.btrackplaylist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTracksPlaylist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A catalog playlist: its header and the tracks the server lists for it. */
@RunWith(RobolectricTestRunner.class)
public class BTracksPlaylistTest {
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    @Test
    public void playlistShowsItsTitleAndTheServersTracksUnderATracklistHeader() throws Exception {
        // As HomeFragment.onTracksPlaylistSelected starts it.
        BackingTracksPlaylist playlist = new BackingTracksPlaylist(1, "Jam night", "Blues and rock", "",
                catalog.server.baseUrl() + "media/art.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTracksPlaylistActivity.class)
                .putExtra("playlist", playlist);
        BTracksPlaylistActivity page = Robolectric.buildActivity(BTracksPlaylistActivity.class, intent).setup().get();
        CatalogServerRule.waitUntil("tracks shown", () -> page.adapter != null);

        assertEquals("Jam night", ((TextView) page.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(3, page.adapter.getItemCount());
        assertEquals("101", ((BackingTrack) page.adapter.visibleItems.get(1)).trackID);
        assertEquals("201", ((BackingTrack) page.adapter.visibleItems.get(2)).trackID);
    }
}
