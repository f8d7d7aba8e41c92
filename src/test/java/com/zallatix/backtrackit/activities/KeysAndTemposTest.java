package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.objects.SongFile;

import app.ui.SongListBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Keys and Tempos pages of the Library tab group the analysed songs by key and 10-BPM band. */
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

        TemposListActivity tempos = Robolectric.buildActivity(TemposListActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_tempos)).setup().get();
        LibraryTestFiles.await(() -> tempos.tempoGrid.getAdapter() != null);
        // Bands 120, 130, 150: 120-129 holds two songs.
        assertEquals(3, tempos.tempoGrid.getAdapter().getCount());
        ListView band120 = openCell(tempos, R.id.songs_grid, 0, R.id.search_results_list);
        assertEquals(2, band120.getAdapter().getCount());
    }
}
