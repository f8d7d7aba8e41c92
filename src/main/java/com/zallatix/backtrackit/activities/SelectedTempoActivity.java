/*
 * Lists the songs whose bpm falls in a ten-wide band starting at the tempo passed in the launching
 * intent. They are sorted with SortKeyComparator(4) and shown in the search results list through a
 * SongListAdapter.
 */
package com.zallatix.backtrackit.activities;

import app.ui.SongListBaseActivity;
import app.ui.SortKeyComparator;

import app.homepage.SongListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

import java.util.Collections;
import java.util.List;

public class SelectedTempoActivity extends SongListBaseActivity {
    public int tempo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves tempo at 0, so the band becomes bpm 0 to 9.
            tempo = intent.getIntExtra("tempo", 0);
        }
        // The tempo is read before super.onCreate, so the field already holds the intent's value
        // while the base onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final List buildSongList() {
        try {
            // Rows with bpm 0 are excluded first. The bounds of between are inclusive, so tempo
            // 120 selects bpm 120 through 129. Any query error is printed and the method returns
            // null.
            return BacktrackitApp.databaseHelper.getDao().queryBuilder().where().not().eq("bpm", 0).and()
                    .between("bpm", tempo, tempo + 9).query();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final void initViews() {
        // With null songFiles nothing is sorted and the list gets no adapter.
        if (songFiles != null) {
            Collections.sort(songFiles, new SortKeyComparator(4));
            ((ListView) findViewById(R.id.search_results_list)).setAdapter(contentPresenter = new SongListAdapter(this, songFiles, this));
        }
    }
}
