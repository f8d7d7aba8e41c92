/*
 * Checks two routes into BTracksListActivity against the catalog server. In the first, a genre
 * flagged hasSubGenres opens SubGenresActivity, and that screen's first style row starts the track
 * list. In the second, SelectedKeyActivity for "Cmaj" starts a list filtered to that key. Both
 * routes go through openList, which checks the target, builds the list and waits for its tracks,
 * since they load off the main thread. The counts of 2 styles, 3 tracks and 2 tracks in C come
 * from the catalog served from src/test/resources/catalog.
 */
package com.zallatix.backtrackit.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zallatix.backtrackit.activities.SelectedKeyActivity;
import com.zallatix.backtrackit.activities.subgenres.SubGenresActivity;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Genre;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A genre's styles, its track list, and the tracks of one key across the catalog. */
@RunWith(RobolectricTestRunner.class)
public class GenreTracksTest {
    /**
     * Serves the test catalog for the duration of each test.
     */
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    /** Starts the track list the intent names and waits until it shows its tracks. */
    private static BTracksListActivity openList(Intent intent) throws InterruptedException {
        // Fails early, with the class name, if the click started some other screen.
        assertEquals(BTracksListActivity.class.getName(), intent.getComponent().getClassName());
        BTracksListActivity list = Robolectric.buildActivity(BTracksListActivity.class, intent).setup().get();
        // The adapter stays null until the tracks arrive from the server.
        CatalogServerRule.waitUntil("tracks shown", () -> list.adapter != null);
        return list;
    }

    @Test
    public void aGenreWithStylesListsThemAndAStyleListsItsTracks() throws Exception {
        // As BacktrackitBaseActivity.openGenre starts it for a genre with sub-genres.
        Genre parent = new Genre("All styles", "9");
        parent.hasSubGenres = true;
        // The Genre travels to the styles screen as the "genre" extra.
        Intent styles = new Intent(RuntimeEnvironment.getApplication(), SubGenresActivity.class).putExtra("genre", parent);
        SubGenresActivity subGenres = Robolectric.buildActivity(SubGenresActivity.class, styles).setup().get();
        ListView rows = subGenres.subGenresList;
        // The styles load in the background, so the test waits until the list has an adapter
        // before counting rows.
        CatalogServerRule.waitUntil("styles shown", () -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());

        // getView builds the first row outside any layout pass; clicking it starts the track list
        // for that style.
        rows.getAdapter().getView(0, null, rows).performClick();

        BTracksListActivity blues = openList(shadowOf(subGenres).getNextStartedActivity());
        assertEquals(3, blues.adapter.getItemCount());
        assertEquals(View.VISIBLE, blues.recyclerView.getVisibility());
    }

    @Test
    public void theKeyFilterListsOnlyTheTracksInThatKey() throws Exception {
        Intent key = new Intent(RuntimeEnvironment.getApplication(), SelectedKeyActivity.class).putExtra("key", "Cmaj");
        SelectedKeyActivity selectedKey = Robolectric.buildActivity(SelectedKeyActivity.class, key).setup().get();

        // Clicking the view with this id on the key screen starts the filtered track list.
        selectedKey.findViewById(2131363112).performClick();

        BTracksListActivity inC = openList(shadowOf(selectedKey).getNextStartedActivity());
        assertEquals(2, inC.adapter.getItemCount());
        for (int i = 0; i < inC.adapter.getItemCount(); i++) {
            // Every visible item must carry the key "Cmaj", so a track in any other key fails the
            // test.
            assertEquals("Cmaj", ((BackingTrack) inC.adapter.visibleItems.get(i)).key);
        }
    }
}
