/*
 * Fills a fake media store with three songs, places a fourth WAV in a folder passed to the app,
 * then opens the songs list from the Library tab. Sorting and searching are checked through the
 * toolbar menu. The list loads in the background, so each check waits on the adapter's visible
 * items before asserting.
 */
package com.zallatix.backtrackit.activities.songspage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.SongFile;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The songs list, opened from the Library tab: device songs and chosen folders, search, sort. */
@RunWith(RobolectricTestRunner.class)
public class SongsListTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Reads the adapter's visible items, which follow the current search and sort, in display
     * order.
     */
    static List<String> titles(SongsListActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Object item : activity.songsAdapter.visibleItems) {
            titles.add(((SongFile) item).title);
        }
        return titles;
    }

    @Test
    public void showsDeviceAndFolderSongsAndSearchAndSortWork() throws Exception {
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(11, "Blue Train", "Coltrane", "Blue Train", 5, LibraryTestFiles.wav(dir.newFile("a.wav"), 1, 0, 440)),
                LibraryTestFiles.row(12, "So What", "Davis", "Kind of Blue", 6, LibraryTestFiles.wav(dir.newFile("b.wav"), 1, 0, 440)),
                LibraryTestFiles.row(13, "Autumn Leaves", "Adderley", "Somethin' Else", 7, LibraryTestFiles.wav(dir.newFile("c.wav"), 1, 0, 440)));
        File folder = dir.newFolder("chosen");
        LibraryTestFiles.wav(new File(folder, "Cantaloupe Island.wav"), 1, 0, 440);
        Q1_2.n(RuntimeEnvironment.getApplication()).x(new JSONArray().put(folder.getAbsolutePath()));

        Intent intent = LibraryTestFiles.openFromLibrary(R.id.option_songs);
        SongsListActivity songs = Robolectric.buildActivity(SongsListActivity.class, intent).setup().get();
        LibraryTestFiles.await(() -> songs.songsAdapter != null);
        // Four items: the three media-store rows plus Cantaloupe Island.wav from the folder
        // created above.
        assertEquals(4, songs.songsAdapter.getItemCount());

        // Lets the toolbar menu inflate before items are looked up in it.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) songs.findViewById(R.id.toolbar_singlepane)).getMenu();
        menu.performIdentifierAction(R.id.sort, 0);
        // The sort is applied asynchronously, so the test waits until the alphabetically first
        // title leads.
        LibraryTestFiles.await(() -> titles(songs).get(0).equals("Autumn Leaves"));
        assertEquals(List.of("Autumn Leaves", "Blue Train", "Cantaloupe Island", "So What"), titles(songs));

        ((SearchView) menu.findItem(R.id.search).getActionView()).setQuery("blue", false);
        // The query matches without regard to case and also checks album names: So What is kept
        // through its album Kind of Blue. The result keeps the sorted order.
        assertEquals(List.of("Blue Train", "So What"), titles(songs));
    }
}
