/*
 * Runs the home tab and the track lists against a local catalog server and checks what they show.
 * That covers the home sections, a genre's tracks, favourites marked and unmarked from the actions
 * sheet, the downloaded-only filter, cached copies offline, an error reply, a playlist page and a
 * genre named in the launch intent. The public helpers open the home tab, a genre or any track
 * list, and poll until asynchronous loads finish. Robolectric does not lay views out by itself, so
 * each helper measures and lays out the recycler view before rows are read or clicked.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.BTracksListActivity;
import com.zallatix.backtrackit.activities.btrackplaylist.BTracksPlaylistActivity;
import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.downloadservice.DownloadService;
import com.zallatix.backtrackit.downloadservice.TrackDownloadTest;
import com.zallatix.backtrackit.objects.BackingTrack;

import app.ui3.TrackActionsSheet;
import cyvotec.HomeFragment;

import io.reactivex.disposables.Disposable;

import java.io.File;

import server.CatalogServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home tab: the catalog's sections from the server, a genre tap, the cached copies offline,
 * an error reply with nothing cached, and the genre deep link of the launch intent.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * The rule serves the test catalog for each test; some tests stop it to simulate an offline or
     * broken server.
     */
    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();
    /**
     * Gives the error-reply test an empty folder to serve.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Opens MainActivity, waits until its home tab shows its sections, and lays the list out. */
    public static HomeFragment openHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 0 of the main pager holds the home tab, and its adapter is set only once the
        // sections have arrived.
        HomeFragment home = (HomeFragment) main.pagerAdapter.getFragment(0);
        CatalogServerRule.waitUntil("home sections shown", () -> home.adapter != null);
        // Measuring at a fixed 1080 by 4000 pixels turns the rows, including their nested lists,
        // into child views that row() can find. Rows beyond that height would not exist as
        // children.
        home.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        home.recyclerView.layout(0, 0, 1080, 4000);
        return home;
    }

    /** The nested list of the home row whose title is title. */
    private static RecyclerView row(HomeFragment home, String title) {
        // Only laid-out children are searched, so a row lying below the measured height is
        // reported missing by the AssertionError below.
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
    public static BTracksListActivity openGenre(HomeFragment home, int index) throws InterruptedException {
        row(home, "Genres").getChildAt(index).performClick();
        // The tap only queues an intent on the shadow. openList builds the activity from that
        // intent, and loaded then waits out the cached-then-server refresh.
        return loaded(openList(shadowOf(home.getActivity()).getNextStartedActivity()));
    }

    /** Starts the track list the intent names, waits until it shows tracks, and lays it out. */
    public static BTracksListActivity openList(Intent next) throws InterruptedException {
        assertEquals(BTracksListActivity.class.getName(), next.getComponent().getClassName());
        BTracksListActivity list = Robolectric.buildActivity(BTracksListActivity.class, next).setup().get();
        // The adapter stays null until the first rows are set, so polling for it waits for the
        // first load.
        CatalogServerRule.waitUntil("tracks shown", () -> list.adapter != null);
        return layOut(list);
    }

    /**
     * Waits until a genre's load has ended and the rows it brought are shown (a cached copy shows
     * first, the server's rows then replace it), and lays the list out again.
     */
    static BTracksListActivity loaded(BTracksListActivity list) throws InterruptedException {
        // Both conditions must hold. The disposable is disposed once the load's stream has ended,
        // and the first shown row being the very same object as the first loaded item shows the
        // rows were rebuilt from the latest load. An empty shown list also passes, since it has no
        // first row to compare.
        CatalogServerRule.waitUntil("genre tracks loaded", () -> ((Disposable) list.session.disposable).isDisposed()
                && (list.adapter.visibleItems.isEmpty() || list.adapter.visibleItems.get(0) == list.adapter.items.get(0)));
        return layOut(list);
    }

    static BTracksListActivity layOut(BTracksListActivity list) {
        // A height of 2000 pixels leaves room for the few test rows. Layout must be repeated
        // whenever the rows change, because clicks go to laid-out children only.
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void homeTabListsTheServersSectionsAndAGenreTapOpensItsTracks() throws Exception {
        HomeFragment home = openHome();
        // Two fixed rows, then the server's genres, playlists and new tracks.
        assertEquals(5, home.adapter.getItemCount());
        // The genre row holds two entries, so only indices 0 and 1 can be tapped; the tests use 0
        // for Blues and 1 for Rock.
        assertEquals(2, row(home, "Genres").getAdapter().getItemCount());

        BTracksListActivity rock = openGenre(home, 1);

        assertEquals("Rock", rock.genre.name);
        assertEquals(3, rock.adapter.getItemCount());
        // Opened again, the cached copy and then the server's rows keep the list's filter.
        assertEquals(3, openGenre(home, 1).adapter.getItemCount());
    }

    @Test
    public void twoFavouritesAreListedAndOneIsUnmarkedFromTheListsSheet() throws Exception {
        HomeFragment home = openHome();
        BTracksListActivity blues = openGenre(home, 0);
        // Marks the first and third Blues tracks as favourites through each row's actions sheet.
        sheet(blues, 0).favoriteButton.performClick();
        sheet(blues, 2).favoriteButton.performClick();

        MainActivity main = (MainActivity) home.getActivity();
        // Switches to the Library tab, page 2 of the pager, whose favourites option opens the
        // favourites list.
        main.bottomNavigation.findViewById(R.id.navigation_library).performClick();
        main.pagerAdapter.getFragment(2).getView().findViewById(R.id.option_favorites).performClick();
        BTracksListActivity favourites = openList(shadowOf(main).getNextStartedActivity());
        assertEquals(2, favourites.adapter.getItemCount());

        sheet(favourites, 0).favoriteActionButton.performClick();
        // The removal is asynchronous, so the count is polled rather than read once.
        CatalogServerRule.waitUntil("one favourite left", () -> favourites.adapter.getItemCount() == 1);
    }

    /** Taps the info button of the list's row at index; the actions sheet it opens, once it knows the favourite. */
    private static TrackActionsSheet sheet(BTracksListActivity list, int index) throws InterruptedException {
        list.recyclerView.getChildAt(index).findViewById(R.id.info_button).performClick();
        // Idling lets the dialog's fragment transaction commit, so the sheet can be found by its
        // tag.
        ShadowLooper.idleMainLooper();
        TrackActionsSheet sheet = (TrackActionsSheet) list.getSupportFragmentManager().findFragmentByTag("dialog");
        // The wait ends when the two buttons differ in visibility, which is taken as the favourite
        // lookup having ended with one of them shown.
        CatalogServerRule.waitUntil("favourite looked up",
                () -> sheet.favoriteButton.getVisibility() != sheet.favoriteActionButton.getVisibility());
        return sheet;
    }

    @Test
    public void favouritesShownDownloadedOnlyStayFilteredWhenOneIsUnmarked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeFragment home = openHome();
        BTracksListActivity blues = openGenre(home, 0);
        // The first Blues track is downloaded from its page; the two first are favourites.
        blues.recyclerView.getChildAt(0).findViewById(R.id.play_button).performClick();
        BackingTrackPageActivity page = Robolectric.buildActivity(BackingTrackPageActivity.class,
                shadowOf(blues).getNextStartedActivity()).setup().get();
        CatalogServerRule.waitUntil("track menu built", () -> page.downloadMenuItem != null);
        TrackDownloadTest.pageRow(page, 0).findViewById(R.id.text_tempo).performClick();
        // The page only asks for the download service to start. Building the service from that
        // intent and sending one start command (flags 0, start id 1) runs the download inside the
        // test.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The menu item's title turning into the remove-track text marks the download as finished.
        CatalogServerRule.waitUntil("track downloaded",
                () -> app.getString(R.string.removeTrack).contentEquals(page.downloadMenuItem.getTitle()));
        sheet(blues, 0).favoriteButton.performClick();
        sheet(blues, 1).favoriteButton.performClick();

        MainActivity main = (MainActivity) home.getActivity();
        main.bottomNavigation.findViewById(R.id.navigation_library).performClick();
        main.pagerAdapter.getFragment(2).getView().findViewById(R.id.option_favorites).performClick();
        BTracksListActivity favourites = openList(shadowOf(main).getNextStartedActivity());
        assertEquals(2, favourites.adapter.getItemCount());
        // The sort action narrows the list to downloaded tracks, so of the two favourites only
        // track 101, the downloaded first Blues track, stays.
        shadowOf(favourites).clickMenuItem(R.id.action_sort);
        assertEquals(1, favourites.adapter.getItemCount());
        assertEquals("101", ((BackingTrack) favourites.adapter.visibleItems.get(0)).trackID);

        // The list loads again without the unmarked one and still shows downloaded tracks only.
        layOut(favourites);
        // The filtered list is laid out again before the tap, which then unmarks track 101 from
        // the row at index 0.
        sheet(favourites, 0).favoriteActionButton.performClick();
        // items holds every loaded favourite and drops to one, while getItemCount counts the shown
        // rows. That count falls to zero because the favourite left is not downloaded, and the
        // filter is kept.
        CatalogServerRule.waitUntil("one favourite left", () -> favourites.adapter.items.size() == 1);
        assertEquals(0, favourites.adapter.getItemCount());
    }

    @Test
    public void withTheServerDownTheHomeTabAndAGenreShowTheirCachedCopies() throws Exception {
        // An online visit comes first, so the home sections and the Rock genre are stored for
        // later.
        openGenre(openHome(), 1);
        catalog.stop();

        // With the server stopped, the same counts as online must come from the stored copies.
        HomeFragment offline = openHome();
        assertEquals(5, offline.adapter.getItemCount());
        assertEquals(3, openGenre(offline, 1).adapter.getItemCount());
    }

    @Test
    public void anErrorReplyWithNothingCachedShowsTheMessageAndItsButtonLoadsAgain() throws Exception {
        // The port is reused so that the app reaches whichever server is started on that same
        // port.
        int port = catalog.server.port();
        catalog.stop();
        // A server with no files answers every call with 404.
        CatalogServer broken = new CatalogServer().start(dir.newFolder(), port);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.pagerAdapter.getFragment(0);
        // With nothing cached, the 404 replies leave the home tab showing its message instead of
        // sections.
        CatalogServerRule.waitUntil("error shown", () -> home.messageText.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.login_needed), home.messageText.getText().toString());
        // This server is stopped before the next one binds the same port.
        broken.stop();

        CatalogServer fixed = new CatalogServer().start(new File("src/test/resources/catalog"), port);
        // finally stops this server even when a wait or an assertion fails.
        try {
            // The message's button loads again, and the adapter appears only once the sections
            // arrive from the working server.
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
        // The playlist page is opened by the first playlist entry's download_button view.
        row(home, "Playlists").getChildAt(0).findViewById(R.id.download_button).performClick();
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        BTracksPlaylistActivity page = Robolectric.buildActivity(BTracksPlaylistActivity.class, next).setup().get();
        CatalogServerRule.waitUntil("tracks shown", () -> page.adapter != null);

        assertEquals("Jam night", ((TextView) page.findViewById(R.id.titleTextView)).getText().toString());
        // There are three rows: index 0 is the tracklist header, and the two tracks, 101 and 201,
        // sit at indices 1 and 2.
        assertEquals(3, page.adapter.getItemCount());
        assertEquals("101", ((BackingTrack) page.adapter.visibleItems.get(1)).trackID);
        assertEquals("201", ((BackingTrack) page.adapter.visibleItems.get(2)).trackID);
    }

    @Test
    public void genreDeepLinkInTheLaunchIntentOpensThatGenre() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();  // first launch: onboarding
        // The genre id and name ride as extras on the launch intent. The splash screen's next
        // activity is MainActivity, and MainActivity's own next activity must be the Rock list.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("genreId", "2").putExtra("genreName", "Rock");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        BTracksListActivity rock = loaded(openList(shadowOf(main).getNextStartedActivity()));
        assertEquals(3, rock.adapter.getItemCount());
        // Rock's first shown track is 201, once loaded has waited for the server's rows.
        assertEquals("201", ((BackingTrack) rock.adapter.visibleItems.get(0)).trackID);
    }
}
