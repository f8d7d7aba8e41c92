/*
 * Lists every stored song whose artistName equals the name of the artist passed in the intent. The
 * hooks buildSongList and initViews are overrides of SongListBaseActivity: the first queries the
 * song DAO, the second sorts the result and binds it to a ListView. Search text is handled by a
 * BillingManager built with this activity.
 */
package com.zallatix.backtrackit.activities;

import app.homepage.SongListAdapter;
import app.media.BillingManager;
import app.ui.SongListBaseActivity;
import app.ui.SortKeyComparator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BannerItem;

import java.util.Collections;
import java.util.List;

public class AllArtistTracksActivity extends SongListBaseActivity {

    public BannerItem artist;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        if (intent != null) {
            // The artist is read from the "album" key. If there is no intent, `artist` stays null,
            // and the query below then throws and yields null.
            this.artist = (BannerItem)intent.getParcelableExtra("album");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final List buildSongList() {
        try {
            // Any failure, including a null artist or artist name, is logged and yields null.
            // The name goes into the SQL as a single-quoted literal, so only its single quotes
            // are doubled.
            return BacktrackitApp.repository.getSongDao()
                .queryForEq("artistName", artist.name.replace("'", "''"));

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public final void initViews() {
        // A null list, which buildSongList returns on any failure, leaves the ListView with no
        // adapter.
        if (this.songFiles != null) {
            // The list is sorted in place before the adapter receives it, so the adapter shows it
            // in comparator order.
            Collections.sort(this.songFiles, new SortKeyComparator(0));

            ListView listView = this.findViewById(R.id.search_results_list);
            // The adapter is also stored in the inherited contentPresenter field.
            listView.setAdapter(contentPresenter = new SongListAdapter(this, this.songFiles, this));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        if (searchView != null) {
            // The width bound is in pixels and far beyond any screen, which leaves the search
            // field uncapped.
            searchView.setMaxWidth(2129960);
            searchView.setOnQueryTextListener(new BillingManager(2, this));
        }
        return true;
    }

}
