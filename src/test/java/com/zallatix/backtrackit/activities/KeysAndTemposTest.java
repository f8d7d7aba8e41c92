package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.objects.SongFile;

import app.ui.SongListBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The Keys and Tempos pages of the Library tab group the analysed songs by key and 10-BPM band;
 * the Keys page's menu picks how key names are written.
 */
@RunWith(RobolectricTestRunner.class)
public class KeysAndTemposTest {

    private static void song(int id, String title, String key, int bpm) throws Exception {
        SongFile song = new SongFile(id, title, "Band", "Album", "1", "/music/" + id + ".mp3", 1000);
        song.key = key;
        song.bpm = bpm;
        BacktrackitApp.databaseHelper.getSongDao().create(song);
    }

    /** Clicks the grid's cell at position and starts the screen that click opens. */
    private static ListView openCell(Activity page, int grid, int position, int list) throws Exception {
        GridView gridView = page.findViewById(grid);
        gridView.getAdapter().getView(position, null, gridView).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        SongListBaseActivity selected = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(SongListBaseActivity.class), intent).setup().get();
        LibraryTestFiles.await(() -> selected.songFiles != null);
        return selected.findViewById(list);
    }

    private static String cell(KeysListActivity keys, int position) {
        GridView grid = keys.findViewById(R.id.gridView);
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(2131363081)).getText().toString();
    }

    @Test
    public void keyAndTempoPagesListTheMatchingSongs() throws Exception {
        song(1, "Autumn Leaves", "Amin", 124);
        song(2, "So What", "Dmin", 136);
        song(3, "Blue Bossa", "Amin", 150);
        song(4, "Freddie", "Cmaj", 129);

        KeysListActivity keys = Robolectric.buildActivity(KeysListActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_keys)).setup().get();
        // Cells run C, Cm, C#, C#m ... A is the tenth root, so Am is cell 19.
        ListView amin = openCell(keys, R.id.gridView, 19, 2131362396);
        assertEquals(2, amin.getAdapter().getCount());

        // The menu writes the names with flats and German H, then back with sharps and English B.
        ShadowLooper.idleMainLooper();
        Menu menu = ((Toolbar) keys.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.flat, 0);
        menu.performIdentifierAction(R.id.german, 0);
        assertEquals(List.of("Db", "B", "Bm", "H"), List.of(cell(keys, 2), cell(keys, 20), cell(keys, 21), cell(keys, 22)));
        menu.performIdentifierAction(R.id.sharp, 0);
        menu.performIdentifierAction(R.id.english, 0);
        assertEquals(List.of("C#", "A#", "B"), List.of(cell(keys, 2), cell(keys, 20), cell(keys, 22)));

        TemposListActivity tempos = Robolectric.buildActivity(TemposListActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_tempos)).setup().get();
        LibraryTestFiles.await(() -> tempos.tempoGrid.getAdapter() != null);
        // Bands 120, 130, 150: 120-129 holds two songs.
        assertEquals(3, tempos.tempoGrid.getAdapter().getCount());
        ListView band120 = openCell(tempos, R.id.songs_grid, 0, R.id.search_results_list);
        assertEquals(2, band120.getAdapter().getCount());
    }
}
