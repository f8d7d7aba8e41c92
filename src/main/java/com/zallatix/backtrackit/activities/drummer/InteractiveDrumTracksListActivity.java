/*
 * Lists the interactive drum tracks of one genre, passed as the "genre" extra, and handles
 * selection, search, filtering, purchase and download events. onCreate sets up the list and wires
 * a presenter with the shared response repository and this activity as its view. It then calls the
 * presenter with the genre. showTracks, updateTracks, showProgress and showMessage update the
 * list, progress bar and empty view. The TrackListAdapter exists only after showTracks receives a
 * non-empty list, so search, filter and refresh calls do nothing until then.
 */
package com.zallatix.backtrackit.activities.drummer;

import analytics.Analytics;

import analytics.DispatchTask;

import app.homepage.TrackListAdapter;

import app.ui.PreviewActivity;

import app.ui.drummer.DrumTrackCallbacks;
import app.ui.drummer.DrumTrackDetailFragment;

import app.ui.drummer.DrumTracksClickListener;

import app.ui.drummer.DrumTracksView;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import downloads.DownloadEvent;

import com.google.android.gms.internal.ads.be;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.TrackListView;
import com.zallatix.backtrackit.objects.InteractiveDrumGenre;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import app.window.WindowUtil;

import app.ui3.Browser;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import billing.PurchaseEvent;

import io.reactivex.disposables.Disposable;

/**
 * Activity responsible for showing all the interactive drum tracks for a specific genre
 */
public class InteractiveDrumTracksListActivity extends PreviewActivity implements TrackListView, SearchView.OnQueryTextListener, DrumTracksView, DrumTrackCallbacks {
    public be presenter;
    // shows a list of all the interactive drum tracks for a particular genre
    public RecyclerView trackList;

    public ProgressBar progressBar;
    public TextView emptyView;
    // genre for which all interactive tracks are shown
    public InteractiveDrumGenre genre;

    /**
     * Stays null until showTracks gets a non-empty list; each such call replaces it.
     */
    public TrackListAdapter adapter;
    public TextView promoText;
    /**
     * False by default and flipped only from the filter menu item.
     */
    public boolean showAllTracks;

    public AlertDialog filterDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drum_tracks_list);
        super.onCreate(savedInstanceState);

        progressBar = findViewById(R.id.progress);
        emptyView = findViewById(R.id.emptyView);
        trackList = findViewById(R.id.trackRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        trackList.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(trackList.getContext(), layoutManager.getOrientation());
        trackList.addItemDecoration(decoration);
        // Tells RecyclerView that adapter changes do not alter the list's own size.
        trackList.setHasFixedSize(true);
        promoText = findViewById(R.id.promoView);

        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.mainLayout));
        Toolbar toolbar = findViewById(R.id.toolbar);
        Browser.applyTopInset(toolbar);
        setSupportActionBar(toolbar);

        genre = getIntent().getParcelableExtra("genre");
        // The action bar calls are guarded, so a failure there does not stop the rest of onCreate.
        try {
            C0().q(genre.name);
            C0().m(true);
        } catch (Exception e) {
            // ignore
        }

        // The repository and view are set on the presenter before e is called with the genre.
        presenter = new be();
        presenter.B = BacktrackitApp.responseRepository;
        presenter.z = this;
        presenter.e(genre);

        setupPromo();
        // track analytics event
        HashMap<String, String> map = new HashMap<>();
        map.put("genreName", genre.name);
        Analytics.logEvent(this, "Open Interactive Drum Track List Page", map);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the view reference set in onCreate, disposes presenter.A when it is set, and
        // detaches the adapter; any exception here, such as one from a null presenter, is ignored.
        try {
            // release interface and Rx resources
            presenter.z = null;
            Disposable localDisposable = (Disposable) presenter.A;
            if (localDisposable != null) {
                localDisposable.dispose();
            }

            if (trackList != null) {
                trackList.setAdapter(null);
            }
        } catch (Exception e) {
            // ignore
        }
    }
    
    public final void setupPromo() {
        // if the app is paid remove the promo banner otherwise show
        if (BacktrackitApp.instance.isPurchased()) {
            promoText.setVisibility(View.GONE);
        } else {
            // show the promo banner with a random text choice
            String[] texts = { "Unlock all Tracks", "All Drummers Access" };
            // nextInt(2) returns 0 or 1, so each of the two texts has an equal chance on every
            // call.
            promoText.setText(texts[new Random().nextInt(2)]);
            promoText.setVisibility(View.VISIBLE);
            promoText.setOnClickListener(new DrumTracksClickListener(this, 0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownloadEvent(DownloadEvent event) {
        // update the list when the download flag is updated
        switch (event.type) {
            // Only event types 10, 11 and 12 refresh the list; other types are ignored.
            case 10: case 12: case 11:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePurchaseEvent(PurchaseEvent event) {
        // onActivityResult runs the same DispatchTask for request 888 with result 678.
        runOnUiThread(new DispatchTask(14, this));
    }

    @Override
    public final void updateTracks(ArrayList tracks) {
        // Hides the progress bar even when no adapter exists yet; tracks are loaded only into an
        // existing adapter.
        showProgress(false);
        if (adapter != null) {
            adapter.loadTracks(this, tracks, false);
        }
    }

    @Override
    public final void showProgress(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showTracks(ArrayList tracks) {
        showProgress(false);
        // Null and empty lists are treated alike: the list is hidden and the genre's no-tracks
        // message appears in the empty view.
        if (tracks == null || tracks.isEmpty()) {
            trackList.setVisibility(View.GONE);
            emptyView.setText(getString(R.string.no_tracks_genre_message));
            emptyView.setVisibility(View.VISIBLE);
            try {
                C0().p("");
            } catch (Exception e) {
                // ignore
            }
        } else {
            trackList.setVisibility(View.VISIBLE);
            // Each non-empty result builds a new adapter that replaces the previous one.
            adapter = new TrackListAdapter(tracks, this, 0);
            trackList.setAdapter(adapter);
        }
    }

    @Override
    public final void showMessage(int id) {
        // Shows the generic error text in the empty view and hides the progress bar.
        emptyView.setText(getString(R.string.error_message));
        emptyView.setVisibility(View.VISIBLE);
        showProgress(false);
    }

    @Override
    public final int getAnimationDuration() {
        return 400;
    }

    @Override
    public final void onDrumTrackSelected(InteractiveDrumTrack track) {
        // Enabled and downloaded tracks open DrummerActivity with the track; enabled tracks that
        // are not downloaded go to downloadBackingTrack; disabled tracks open the purchase flow.
        if (track.isEnabled) {
            if (track.isTrackDownloaded(getFilesDir())) {
                Intent intent = new Intent(this, DrummerActivity.class);
                intent.putExtra("track", track);
                startActivity(intent);
            } else {
                downloadBackingTrack(track);
            }
        } else {
            openPurchase("Interactive Drums Play");
        }
    }

    @Override
    public final void onDrumTrackPlayed(InteractiveDrumTrack track) {
        try {
            // show the track's detail fragment
            Fragment detailFragment = new DrumTrackDetailFragment();
            Bundle args = new Bundle();
            args.putParcelable("track", track);
            detailFragment.setArguments(args);
            FragmentManager fragmentManager = z0();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(detailFragment, null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888 && resultCode == 678) {
            runOnUiThread(new DispatchTask(14, this));
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (adapter != null) {
            // Submit and change set the same filter, so results follow every keystroke; returning
            // true marks the query as handled.
            adapter.setFilterText(query);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            adapter.setFilterText(newText);
        }
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.backing_track_main, menu);
        // setup search action callbacks
        SearchView actionView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        if (actionView != null) {
            actionView.setMaxWidth(2129960);
            actionView.setOnQueryTextListener(this);
            actionView.setQueryHint(getString(R.string.search_menu_title));
        }

        MenuItem item = menu.findItem(R.id.action_filter);
        // The title names the filter the next tap would switch to: with all tracks shown it offers
        // the downloaded-only filter, and the other way round.
        item.setTitle(getString(showAllTracks ? R.string.download_tracks_filter : R.string.all_tracks_filter));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // handle exiting because of the toolbar back arrow
            finish();
        } else if (item.getItemId() == R.id.action_filter) {
            // toggle the track filter
            if (adapter != null) {
                // The flag flips only when an adapter exists, so the flag and the adapter stay in
                // step. Example: showAllTracks false becomes true, so setDownloadedOnly receives
                // false.
                showAllTracks = !showAllTracks;
                // pass the previous filter value to the adapter
                adapter.setDownloadedOnly(this, !showAllTracks);
                // change the menu text option
                item.setTitle(getString(showAllTracks ? R.string.download_tracks_filter : R.string.all_tracks_filter));
            }
        }
        // Both handled items still return the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
