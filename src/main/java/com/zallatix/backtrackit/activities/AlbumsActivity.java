/*
 * Shows every album in a grid. onCreate sets up the toolbar, the edge-to-edge insets and the grid,
 * then starts a TaskCallable on a background scheduler. Its result is delivered on the main thread
 * to a DelegatingHandler built with this activity. onCreate also requests an interstitial tagged
 * "Albums". Search queries go to a DispatchHolder wrapping this activity. The
 * BackingTrackPageListener callbacks toggle a full-screen loading overlay.
 */
package com.zallatix.backtrackit.activities;

import app.homepage.ItemListener;
import app.homepage.TrackListAdapter;
import app.music.DispatchHolder;
import app.support.BackingTrackPageListener;
import app.support.TaggedCallback;
import app.ui.BacktrackitBaseActivity;
import app.ui.GridSpanSizeLookup;
import app.ui.TaskCallable;
import app.ui3.Browser;
import app.ui3.SpacingItemDecoration;
import app.handlers2.DelegatingHandler;

import app.rxsource.AsyncSource;

import rxoperators.RxSubscriber2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;

import app.window.WindowUtil;

import rxthreads.RxSchedulers;
import rxthreads.RxScheduler;

import io.reactivex.disposables.CompositeDisposable;

/**
 * List of all albums.
 */
public class AlbumsActivity extends BacktrackitBaseActivity
        implements ItemListener, BackingTrackPageListener {

    /**
     * Created in onCreate and disposed in onDestroy. onDestroy therefore relies on onCreate having
     * run.
     */
    public CompositeDisposable adapterHelper;

    public TrackListAdapter presenter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;
    public View loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.d("AlbumsActivity", "onCreate");
        setContentView(R.layout.activity_albums);
        super.onCreate(savedInstanceState);

        this.adapterHelper = new CompositeDisposable();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.coordinator));
        Browser.applyTopInset(toolbar);

        this.loadingView = findViewById(R.id.loadingOverlay);
        this.recyclerView = this.findViewById(R.id.recyclerViewAlbums);
        // The column count comes from an integer resource, so resource qualifiers can give
        // different layouts a different number of columns.
        GridLayoutManager layoutManager =
            new GridLayoutManager(this, getResources().getInteger(R.integer.grid_default_columns));

        this.recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 0));

        SpacingItemDecoration decoration =
            new SpacingItemDecoration(this, R.dimen.default_grid_spacing);
        this.recyclerView.addItemDecoration(decoration);

        this.progressBar = this.findViewById(R.id.progressBar);
        this.emptyView = this.findViewById(R.id.empty_view);

        // Any exception here, such as a null action bar, is swallowed. The page then loads without
        // its title or up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Albums");

        } catch (Exception ignored) {}
        setProgressVisible(true);

        // The callable runs on the background scheduler, and observeOn hands its result to
        // DelegatingHandler on the main thread.
        TaskCallable loader = new TaskCallable(5, this);
        AsyncSource source = new AsyncSource(2, loader);
        RxScheduler scheduler = RxSchedulers.background();
        new RxSubscriber2(source, 0, scheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DelegatingHandler(2, this));

        // Show interstitial ad
        TaggedCallback.getInstance(this).loadDefaultInterstitial(this, this, "Albums");
    }

    public final void setProgressVisible(boolean visible) {
        try {
            this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Exception ignored) {}
    }

    /**
     * dismissLoading and hideLoading both set the overlay to GONE, so either call hides it. Only
     * showLoading makes it visible.
     */
    @Override
    public final void dismissLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /*
    * Menu
    * */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        if (searchView != null) {
            // setMaxWidth takes pixels, and this bound is far beyond any screen width, so the
            // expanded search field is effectively uncapped.
            searchView.setMaxWidth(2129960);
            // Query text goes to the DispatchHolder built with this activity rather than to the
            // activity itself.
            searchView.setOnQueryTextListener(new DispatchHolder(2, this));
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing the container releases every subscription added to it. It runs after
        // super.onDestroy has finished.
        this.adapterHelper.dispose();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the page, and the base class still gets to see the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
