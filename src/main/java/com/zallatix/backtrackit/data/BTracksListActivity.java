/*
 * Shows the tracks of the genre passed in the launching intent as a grid, with a search filter, a
 * downloaded-only toggle and an unlock banner for users without a purchase. onCreate creates an
 * EqualizerSession with this activity as its listener and asks it to load the genre; the
 * TrackListView methods here then show a spinner, a message or the tracks. showTracks creates the
 * TrackListAdapter that search, the sort item and the event handlers use, so each checks it for
 * null first. Download and purchase events and results from other screens redraw or reload the
 * list; onDestroy detaches from the session and disposes its subscription.
 */
package com.zallatix.backtrackit.data;

import app.ui.PreviewActivity;
import app.ui.GridSpanSizeLookup;
import app.homepage.ItemListener;
import app.ui3.TrackActionsSheet;
import app.ui3.Browser;
import app.ui3.SpacingItemDecoration;
import app.homepage.TrackListAdapter;
import analytics.Analytics;
import utils.TrackStatusMapping;
import app.window.WindowUtil;
import equalizer.EqualizerSession;
import downloads.DownloadEvent;
import billing.PurchaseEvent;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Genre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BTracksListActivity extends PreviewActivity implements TrackListView, SearchView.OnQueryTextListener, ItemListener {

    public static final int INITIAL_STATE = 0;
    public Genre genre;
    public EqualizerSession session;
    public TrackListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * True while the list is limited to downloaded tracks; flipped by the sort menu item,
     * reapplied to every new adapter in showTracks and used to pick that item's title.
     */
    public boolean showDownloadedOnly;
    public TextView messageView;
    public ProgressBar progressBar;
    public TextView actionButton2;
    public TextView unlockBanner;

    /**
     * Shows the banner only when the app reports no purchase and the genre is not the favorites
     * list, choosing one of three texts at random on each call; otherwise hides it. Reads
     * genre.id, so it must run after onCreate has set the genre.
     */
    public final void updateUnlockBanner() {
        if (!BacktrackitApp.instance.isPurchased() && !"favoriteTracks".equals(this.genre.id)) {
            final String[] array = {"Unlock all Tracks", "Get Premium Tracks", "Want Unlimited Hours of Playing?"};
            // nextInt(3) returns 0, 1 or 2, one index for each entry of the array.
            this.unlockBanner.setText(array[new Random().nextInt(3)]);
            this.unlockBanner.setVisibility(View.VISIBLE);
            // The same click listener class serves the empty-favorites button in showTracks; the
            // second argument tells the two uses apart (0 here, 1 there).
            this.unlockBanner.setOnClickListener(new ListActionClickListener(this, 0));
        } else {
            this.unlockBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the genre under the "genre" extra that onCreate reads, and genre is dereferenced
     * outside any try block there, so this screen needs that extra. Request code 2348 identifies
     * this screen's result in the caller's onActivityResult.
     */
    public static void launch(final Activity activity, final Genre genre) {
        final Intent intent = new Intent(activity, BTracksListActivity.class);
        intent.putExtra("genre", genre);
        activity.startActivityForResult(intent, 2348);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownloadEvent(final DownloadEvent downloadEvent) {
        // Only event types 10, 11 and 12 redraw the list, and EventBus delivers them on the main
        // thread, where adapter changes have to happen. The adapter is null before the first
        // non-empty list and after onDestroy, so the event is then dropped.
        final int type = downloadEvent.type;
        if (type == 10 || type == 12 || type == 11) {
            final TrackListAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePurchaseEvent(final PurchaseEvent purchaseEvent) {
        // Posts the same runnable that onActivityResult posts for result code 678.
        this.runOnUiThread(new com.akexorcist.roundcornerprogressbar.common.f_2(2, this));
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only results for request codes 999 and 888 are handled; any other code stops after the
        // superclass call.
        if (requestCode == 999 || requestCode == 888) {
            // For the favorites genre, result 234 reloads the tracks through the session instead
            // of only redrawing the rows the adapter already holds.
            if (resultCode == 234 && "favoriteTracks".equals(this.genre.id)) {
                this.session.setGenre(this.genre);
            } else {
                final TrackListAdapter adapter = this.adapter;
                if (adapter != null) {
                    // Any exception from the redraw or the banner update is swallowed, so handling
                    // a returned result cannot crash this screen.
                    try {
                        adapter.notifyDataSetChanged();
                        this.updateUnlockBanner();
                    }
                    catch (Exception ex) {}
                }
            }
            // Checked apart from the branch above, so result 678 posts its runnable after either
            // the reload or the redraw.
            if (resultCode == 678) {
                this.runOnUiThread(new com.akexorcist.roundcornerprogressbar.common.f_2(2, this));
            }
        }
    }

    @Override
    public final int getAnimationDuration() {
        return 400;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        this.setContentView(R.layout.activity_backing_tracks_list);
        super.onCreate(bundle);
        WindowUtil.setDecorFitsSystemWindows(this.getWindow(), false);
        Browser.applyInsets(this.findViewById(R.id.root));
        this.progressBar = (ProgressBar)this.findViewById(R.id.progress);
        this.messageView = (TextView)this.findViewById(R.id.message);
        this.actionButton2 = (TextView)this.findViewById(R.id.actionButton);
        this.recyclerView = (RecyclerView)this.findViewById(R.id.list);
        // Browser.spanCount sets the number of columns; GridSpanSizeLookup then decides how many
        // of them each item spans.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, Browser.spanCount);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 1));
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this, R.dimen.margin_small));
        this.recyclerView.setHasFixedSize(true);
        this.unlockBanner = (TextView)this.findViewById(R.id.unlockBanner);
        final Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        Browser.applyTopInset(toolbar);
        // Null if the activity was started without the extra that launch sets; the title block
        // below tolerates that, but the banner update would throw on genre.id.
        this.genre = (Genre)this.getIntent().getParcelableExtra("genre");
        try {
            String name;
            // Key genres get their name resolved under the app's note naming convention; any other
            // genre shows its name unchanged.
            if (this.genre.isKey) {
                name = Analytics.resolveName(this.genre.name, BacktrackitApp.noteNamingConvention);
            } else {
                name = this.genre.name;
            }
            this.getSupportActionBar().setTitle(name);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch (Exception ex2) {}
        this.session = new EqualizerSession(BacktrackitApp.responseRepository);
        // The listener is set before setGenre so that results produced while loading reach this
        // activity.
        this.session.listener = this;
        this.session.setGenre(this.genre);
        try {
            final HashMap hashMap = new HashMap<>();
            hashMap.put("genreName", this.genre.getName());
            Analytics.trackEvent(this, "Open Backing Track List Page", hashMap);
        }
        catch (Exception ex3) {}
        // Runs last, once genre is set, because the banner check reads genre.id.
        this.updateUnlockBanner();
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_search, menu);
        final SearchView searchView = (SearchView)menu.findItem(R.id.search).getActionView();
        if (searchView != null) {
            searchView.setMaxWidth(2129960);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(this.getString(R.string.action_search));
        }
        int title;
        // The title describes the current state, with the same mapping used when the item is
        // toggled in onOptionsItemSelected.
        if (this.showDownloadedOnly) {
            title = R.string.show_downloaded_only_tracks;
        }
        else {
            title = R.string.show_all_tracks;
        }
        menu.findItem(R.id.action_sort).setTitle(this.getString(title));
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the listener first keeps session callbacks from reaching the destroyed
            // activity; disposing stops pending session work, and dropping the adapter turns later
            // events and search calls into no-ops.
            this.session.listener = null;
            final Disposable disposable = (Disposable) this.session.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            this.adapter = null;
            final RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }
        }
        catch (Exception ex) {}
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Both branches fall through to the superclass, whose result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        else if (menuItem.getItemId() == R.id.action_sort) {
            final TrackListAdapter adapter = this.adapter;
            // Without an adapter, that is before any tracks have been shown, the item does nothing
            // and the flag stays unchanged.
            if (adapter != null) {
                // setDownloadedOnly shows every track for true, so it receives the value from
                // before the toggle.
                final boolean previous = this.showDownloadedOnly;
                this.showDownloadedOnly = !previous;
                adapter.setDownloadedOnly(this, previous);
                int title;
                if (this.showDownloadedOnly) {
                    title = R.string.show_downloaded_only_tracks;
                }
                else {
                    title = R.string.show_all_tracks;
                }
                // Example: starting from false, the flag becomes true, the adapter receives false
                // and the title becomes the downloaded-only string.
                menuItem.setTitle(this.getString(title));
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onQueryTextChange(final String filterText) {
        // Filters on every keystroke, and returning true tells SearchView the query was handled.
        // Text typed before the first adapter exists is not kept.
        final TrackListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setFilterText(filterText);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(final String filterText) {
        final TrackListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setFilterText(filterText);
        }
        return true;
    }
    
    @Override
    public final void showProgress(final boolean b) {
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        int visibility = 0;
        final ProgressBar progressBar = this.progressBar;
        if (!b) {
            visibility = 8;
        }
        progressBar.setVisibility(visibility);
    }
    
    @Override
    public final void showMessage(final int code) {
        this.messageView.setText(this.getString(2131951846));
        this.messageView.setVisibility(View.VISIBLE);
        // Hiding the spinner after setting the text keeps the two from showing at once.
        this.showProgress(false);
    }
    
    @Override
    public final void showTracks(final ArrayList list) {
        this.showProgress(false);
        // Each non-empty list gets a new adapter. The downloaded-only choice is reapplied, but
        // the filter text held by the previous adapter is not.
        if (list != null && !list.isEmpty()) {
            this.recyclerView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
            actionButton2.setVisibility(View.GONE);

            this.adapter = new TrackListAdapter(list, this, 0);
            recyclerView.setAdapter(adapter);
            if (this.showDownloadedOnly) {
                // Passing false limits the new adapter to downloaded tracks, following the rule
                // noted in onOptionsItemSelected.
                adapter.setDownloadedOnly(this, false);
            }
        }
        else {
            // A null or empty list hides the grid. Only the favorites genre gets the action
            // button, wired to the same listener class as the unlock banner with argument 1, and
            // the subtitle is cleared in either case.
            this.recyclerView.setVisibility(View.GONE);
            if ("favoriteTracks".equals(genre.id)) {
                messageView.setText(getString(R.string.no_results_in_favorites));
                actionButton2.setVisibility(View.VISIBLE);
                actionButton2.setOnClickListener(new ListActionClickListener(this, 1));
            }
            else {
                messageView.setText(getString(R.string.no_results));
                actionButton2.setVisibility(View.GONE);
            }
            messageView.setVisibility(View.VISIBLE);
            try {
                this.getSupportActionBar().setSubtitle("");
            }
            catch (Exception ex) {}
        }
    }
    
    @Override
    public final void updateTracks(final ArrayList list) {
        this.showProgress(false);

        // Merges the list into the existing adapter; if showTracks never received a non-empty
        // list, there is no adapter and the update is dropped.
        final TrackListAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.loadTracks(this, list, true);
        }
    }
    
    @Override
    public final void onTrackPlayed(final BackingTrack backingTrack) {
        // Opens the actions sheet for the track, passed under the "song" argument key.
        final TrackActionsSheet sheet = new TrackActionsSheet();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("song", backingTrack);
        sheet.setArguments(bundle);
        sheet.show(this.getSupportFragmentManager(), "dialog");
    }
    
    @Override
    public final void onTrackFavorite(final BackingTrack backingTrack) {
        // Tracks that cannot be accessed are ignored. An accessible track whose file is already in
        // the app's files directory goes to showChordsThenPlay with the session's full track list;
        // otherwise it is downloaded.
        if (backingTrack.canBeAccessed()) {
            final int[] mapping = TrackStatusMapping.mapping;
            if (backingTrack.isBackingTrackDownloaded(this.getFilesDir())) {
                this.showChordsThenPlay(backingTrack, (ArrayList) this.session.tracks);
            }
            else {
                this.downloadBackingTrack(backingTrack);
            }
        }
    }
    
    @Override
    public final void onTrackRemoved(final BackingTrack backingTrack) {
        // Does the same as openTrack: stops any preview, then opens the track's page.
        this.stopPreview();
        this.openBackingTrackPage(backingTrack);
    }

    /** Opens the track's page from the actions sheet, stopping any preview first. */
    public final void openTrack(final BackingTrack backingTrack) {
        this.stopPreview();
        this.openBackingTrackPage(backingTrack);
    }

    /**
     * Called after the actions sheet saved the track as a favorite: the favorites genre reloads its
     * tracks, any other genre redraws its list so the track shows as a favorite.
     */
    public final void onFavoriteAdded(final BackingTrack backingTrack) {
        if ("favoriteTracks".equals(this.genre.id)) {
            this.session.setGenre(this.genre);
        } else if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
