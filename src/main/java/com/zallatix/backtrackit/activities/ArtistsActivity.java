/*
 * Lists every artist and lets the user filter them by search text. onCreate sets up the toolbar
 * and insets, then starts a TaskCallable on a background scheduler. Its result is delivered on the
 * main thread to a TaggedCallback built with this activity. onCreate also requests an interstitial
 * tagged "Artists" and logs an analytics event. The search view sends queries to a
 * MultiTypeHandler wrapping this activity. The activity's own query methods pass the text to
 * `presenter`, and choosing an artist opens that artist's page.
 */
package com.zallatix.backtrackit.activities;

import app.handlers.MultiTypeHandler;
import app.homepage.ItemListener;
import app.homepage.TrackListAdapter;
import androidx.appcompat.widget.SearchView.OnQueryTextListener;
import app.support.BackingTrackPageListener;
import app.support.TaggedCallback;
import app.ui.BacktrackitBaseActivity;
import app.ui.TaskCallable;
import app.ui3.Browser;

import analytics.Analytics;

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
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BannerItem;

import app.window.WindowUtil;

import rxthreads.RxSchedulers;
import rxthreads.RxScheduler;

import io.reactivex.disposables.CompositeDisposable;

/**
 * List of all artists.
 */
public class ArtistsActivity extends BacktrackitBaseActivity
        implements ItemListener,
        BackingTrackPageListener,
        OnQueryTextListener {

    /**
     * Created in onCreate and disposed in onDestroy, which relies on onCreate having run.
     */
    public CompositeDisposable adapterHelper;

    /**
     * Both query methods check this for null, so text typed before an adapter exists is ignored.
     */
    public TrackListAdapter presenter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;
    public View loadingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.d("ArtistsActivity", "onCreate");
        setContentView(R.layout.activity_artists);
        super.onCreate(savedInstanceState);

        this.adapterHelper = new CompositeDisposable();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.coordinator));
        Browser.applyTopInset(toolbar);

        this.recyclerView = this.findViewById(R.id.recyclerViewArtists);
        this.progressBar = this.findViewById(R.id.progressBar);
        this.emptyView = this.findViewById(R.id.empty_view);
        this.loadingView = findViewById(R.id.loadingOverlay);

        // Any exception, such as a null action bar, is swallowed. The page then loads without its
        // title or up arrow.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Artists");

        } catch (Exception ignored) {
        }
        setProgressVisible(true);

        // The callable runs on the background scheduler, and observeOn delivers its result to
        // TaggedCallback on the main thread.
        TaskCallable loader = new TaskCallable(6, this);
        AsyncSource source = new AsyncSource(2, loader);
        RxScheduler scheduler = RxSchedulers.background();
        new RxSubscriber2(source, 0, scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaggedCallback(3, this));

        // Show interstitial ad
        TaggedCallback
                .getInstance(this)
                .loadDefaultInterstitial(this, this, "Artists");

        // Open event
        Analytics.trackEvent(this, "Open Artists List Page");
    }

    public final void setProgressVisible(boolean visible) {
        try {
            this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Exception ignored) {
        }
    }

    /**
     * dismissLoading and hideLoading both set the overlay to GONE, so either call hides it.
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

    @Override
    public final void onContentChanged(BannerItem artist) {
        // Choosing an artist opens that artist's page through the base class's openArtist.
        openArtist(artist);
    }

    /*
     * Menu
     * */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        if (searchView != null) {
            searchView.setMaxWidth(2129960);
            // Queries go to the MultiTypeHandler built with this activity, not directly to the
            // activity's own listener methods.
            searchView.setOnQueryTextListener(new MultiTypeHandler(3, this));
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This releases every subscription added to the container, and it runs after the base
        // class has finished.
        this.adapterHelper.dispose();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        // Each keystroke replaces the filter text. The method returns true even when there is no
        // presenter, marking the change as handled.
        if (this.presenter != null) {
            this.presenter.setFilterText(s);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String s) {
        // Submitting applies the same filter as typing. Returning true tells SearchView the
        // listener handled the query, so it skips its default action.
        if (this.presenter != null) {
            this.presenter.setFilterText(s);
        }
        return true;
    }

}
