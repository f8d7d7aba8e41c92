package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.BTracksListActivity;
import com.zallatix.backtrackit.activities.btrackplaylist.BTracksPlaylistActivity;
import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.objects.BackingTrack;

import cyvotec.HomeFragment;

import java.io.File;

import server.CatalogServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home tab: the catalog's sections from the server, a genre tap, the cached copies offline,
 * an error reply with nothing cached, and the genre deep link of the launch intent.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Opens MainActivity, waits until its home tab shows its sections, and lays the list out. */
    private static HomeFragment openHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.pagerAdapter.getFragment(0);
        CatalogServerRule.waitUntil("home sections shown", () -> home.adapter != null);
        home.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        home.recyclerView.layout(0, 0, 1080, 4000);
        return home;
    }

    /** The nested list of the home row whose title is title. */
    private static RecyclerView row(HomeFragment home, String title) {
        for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
            View child = home.recyclerView.getChildAt(i);
            TextView titleView = child.findViewById(R.id.text_title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return child.findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the genre at index in the home tab's genre row and waits for the list it opens. */
    private static BTracksListActivity openGenre(HomeFragment home, int index) throws InterruptedException {
        row(home, "Genres").getChildAt(index).performClick();
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(BTracksListActivity.class.getName(), next.getComponent().getClassName());
        BTracksListActivity list = Robolectric.buildActivity(BTracksListActivity.class, next).setup().get();
        CatalogServerRule.waitUntil("genre tracks shown", () -> list.adapter != null);
        return list;
    }

    @Test
    public void homeTabListsTheServersSectionsAndAGenreTapOpensItsTracks() throws Exception {
        HomeFragment home = openHome();
        // Two fixed rows, then the server's genres, playlists and new tracks.
        assertEquals(5, home.adapter.getItemCount());
        assertEquals(2, row(home, "Genres").getAdapter().getItemCount());

        BTracksListActivity rock = openGenre(home, 1);

        assertEquals("Rock", rock.genre.name);
        assertEquals(3, rock.adapter.getItemCount());
    }

    @Test
    public void withTheServerDownTheHomeTabAndAGenreShowTheirCachedCopies() throws Exception {
        openGenre(openHome(), 1);
        catalog.stop();

        HomeFragment offline = openHome();
        assertEquals(5, offline.adapter.getItemCount());
        assertEquals(3, openGenre(offline, 1).adapter.getItemCount());
    }

    @Test
    public void anErrorReplyWithNothingCachedShowsTheMessageAndItsButtonLoadsAgain() throws Exception {
        int port = catalog.server.port();
        catalog.stop();
        // A server with no files answers every call with 404.
        CatalogServer broken = new CatalogServer().start(dir.newFolder(), port);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.pagerAdapter.getFragment(0);
        CatalogServerRule.waitUntil("error shown", () -> home.messageText.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.login_needed), home.messageText.getText().toString());
        broken.stop();

        CatalogServer fixed = new CatalogServer().start(new File("src/test/resources/catalog"), port);
        try {
            home.actionButton.performClick();
            CatalogServerRule.waitUntil("home sections shown", () -> home.adapter != null);
            assertEquals(5, home.adapter.getItemCount());
        } finally {
            fixed.stop();
        }
    }

    @Test
    public void aPlaylistTapOpensItsTitleAndTheServersTracksUnderATracklistHeader() throws Exception {
        HomeFragment home = openHome();
        row(home, "Playlists").getChildAt(0).findViewById(R.id.download_button).performClick();
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        BTracksPlaylistActivity page = Robolectric.buildActivity(BTracksPlaylistActivity.class, next).setup().get();
        CatalogServerRule.waitUntil("tracks shown", () -> page.adapter != null);

        assertEquals("Jam night", ((TextView) page.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(3, page.adapter.getItemCount());
        assertEquals("101", ((BackingTrack) page.adapter.visibleItems.get(1)).trackID);
        assertEquals("201", ((BackingTrack) page.adapter.visibleItems.get(2)).trackID);
    }

    @Test
    public void genreDeepLinkInTheLaunchIntentOpensThatGenre() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();  // first launch: onboarding
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("genreId", "2").putExtra("genreName", "Rock");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        Intent genre = shadowOf(main).getNextStartedActivity();
        assertEquals(BTracksListActivity.class.getName(), genre.getComponent().getClassName());
        BTracksListActivity rock = Robolectric.buildActivity(BTracksListActivity.class, genre).setup().get();
        CatalogServerRule.waitUntil("genre tracks shown", () -> rock.adapter != null);
        assertEquals("201", ((BackingTrack) rock.adapter.visibleItems.get(0)).trackID);
    }
}
