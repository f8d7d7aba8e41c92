/*
 * Shows the song list in a RecyclerView that a SplitEvent presenter fills. onCreate creates the
 * presenter, registers this activity as its view and calls loadSongs. onDestroy clears that view
 * reference again. While the app is not purchased, the screen also shows a remote-config image ad
 * and a remove-ads link. The options menu holds search, analyse-all and sort actions, and
 * onAnalysisCompleted restores those items when an analysis ends. Results from child screens
 * either trigger a posted refresh task or are forwarded to this activity's caller.
 */
package com.zallatix.backtrackit.activities.songspage;

import analytics.Analytics;
import analytics.DispatchTask;
import analytics.MessageHelper;

import app.ui.BaseSongsActivity;

import app.presenter.SplitEvent;

import app.options.SongOptionsHelper;

import app.support.BackingTrackPageListener;
import app.support.TaggedCallback;

import app.homepage.ItemListener;
import app.homepage.TrackListAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.LoadingView;
import com.zallatix.backtrackit.data.FlagHolder;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui3.Browser;
import app.ui3.SongChangeListener;


import app.music.DispatchHolder;
import app.handlers2.DelegatingHandler;
import app.ui.ClickActionListener;
import app.ui.ActionClickListener;
import io.reactivex.disposables.CompositeDisposable;
import remoteconfig.RemoteConfig;
import app.window.WindowUtil;
import app.refresh.ActivityHolder;
import app.menu.MenuItemListener;
import images.RequestOptionsBuilder;

public class SongsListActivity  extends BaseSongsActivity
        implements View.OnClickListener, SongChangeListener, LoadingView, ItemListener, BackingTrackPageListener {
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
    }

    public TextView emptyView;
    public RecyclerView songsRecyclerView;
    public TrackListAdapter songsAdapter;
    public ImageView adImageView;
    public TextView removeAdsView;
    public  SwipeRefreshLayout swipeRefreshLayout;
    /**
     * These stay null until onCreateOptionsMenu runs, which is why the callbacks that touch them
     * check for null first.
     */
    public MenuItem cancelMenuItem, analyseMenuItem, sortMenuItem;

    public View adContainer;

    public SongOptionsHelper songOptionsHelper;

    public SplitEvent songsPresenter;

    @Override
    public final void onAdLoaded() {
        adContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Collapses the ad space entirely rather than leaving an empty gap, and also shows a short
     * message.
     */
    @Override
    public final void onAdFailedToLoad() {
        adContainer.setVisibility(View.GONE);
        MessageHelper.show(this, 0, "Ad failed to load");
    }

    @Override
    public final void onAdHidden() {
        adContainer.setVisibility(View.GONE);
    }


    /**
     * Undoes the in-progress state: it stops the refresh spinner, restores the analyse title,
     * shows sort again, and hides and blanks the cancel item. The message text depends on success.
     */
    public final void onAnalysisCompleted(boolean success) {
        FirebaseCrashlytics.getInstance().log("3SongsListActivity Analyse all tracks Completed, success=" + success);
        swipeRefreshLayout.setRefreshing(false);
        if (analyseMenuItem != null) analyseMenuItem.setTitle(getString(R.string.action_analyse_all_tracks));
        if (sortMenuItem != null) sortMenuItem.setVisible(true);
        if (cancelMenuItem != null){
            cancelMenuItem.setVisible(false);
            cancelMenuItem.setTitle("");
        }
        MessageHelper.show(this,  0, success ? "Analysis finished" : "Sorry, an error occurred during the analysis");
    }

    @Override
    public final void onSongFileChanged(SongFile songFile) {
        // Does nothing before showSongs has created an adapter. After that, any change redraws the
        // whole list instead of a single row.
        if (songsAdapter != null) {
            songsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_songs, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        if (searchView != null) {
            searchView.setMaxWidth(2129960);
            searchView.setOnQueryTextListener(new DelegatingHandler(8, this));
        }

        cancelMenuItem = menu.findItem(R.id.action_cancel_analysis);
        analyseMenuItem = menu.findItem(R.id.start_analysis);
        analyseMenuItem.setOnMenuItemClickListener(new MenuItemListener(this, 0));

        sortMenuItem = menu.findItem(R.id.sort);
        // Reads the current sort order from the preferences returned here. The stored flag
        // defaults to false, meaning date order, when it has never been set.
        SharedPreferences preferences = (SharedPreferences) Q1_2.n(this).A;
        boolean sortAlphabetically = preferences.getBoolean("sortalphabetically", false);
        // The title offers the opposite of the current order. A stored true shows "Sort by date
        // added", and the default false shows "Sort alphabetically".
        if (this.sortMenuItem != null) this.sortMenuItem.setTitle(sortAlphabetically ? "Sort by date added" : "Sort alphabetically");
        this.sortMenuItem.setOnMenuItemClickListener(new MenuItemListener(this, 1));
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the presenter's view and the refresh listener drops the references they hold
        // back to this destroyed activity.
        SplitEvent mainPresenter = this.songsPresenter;
        mainPresenter.view = null;
        this.swipeRefreshLayout.setOnRefreshListener(null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen. The item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("SongsListActivity", "onResume");
        String adClickUrl = ((RemoteConfig) DispatchHolder.getInstance().value).getString("song_list_ad_click_url");
        // The image ad appears only when the app is not purchased and remote config supplies a
        // non-empty click URL. For example, a purchased app hides it even when both URLs are set.
        if (BacktrackitApp.instance.isPurchased() || adClickUrl.isEmpty()) {
            adImageView.setVisibility(View.GONE);
        } else {
            String adImageUrl = ((RemoteConfig) DispatchHolder.getInstance().value).getString("song_list_ad_image_url");
            // Both URLs are bundled here for the click listener created below.
            HashMap<String, String> data = new HashMap<>();
            data.put("adClickUrl", adClickUrl);
            data.put("adImageUrl", adImageUrl);
            RequestBuilder request = Glide.with(this).load(adImageUrl);
            // the transformation options are built once and shared
            if (RequestOptionsBuilder.cachedOptions == null) {
                RequestOptionsBuilder options = (RequestOptionsBuilder) new RequestOptionsBuilder().centerInside();
                options.lock();
                RequestOptionsBuilder.cachedOptions = options;
            }
            request.apply(RequestOptionsBuilder.cachedOptions).into(this.adImageView);
            adImageView.setVisibility(View.VISIBLE);
            adImageView.setOnClickListener(new ClickActionListener(this, data, adClickUrl, 2));
        }
        // The remove-ads link depends only on purchase state, not on whether an ad URL is
        // configured.
        if (BacktrackitApp.instance.isPurchased()) {
            removeAdsView.setVisibility(View.GONE);
        } else {
            removeAdsView.setVisibility(View.VISIBLE);
            removeAdsView.setOnClickListener(new ActionClickListener(8, this));
        }
    }

    @Override
    public final void onSongOptionsSelected(SongFile songFile) {
        // The helper is created lazily on first use and reused for later songs.
        if (this.songOptionsHelper == null) {
            this.songOptionsHelper = new SongOptionsHelper(this, this);
        }
        this.songOptionsHelper.show(songFile);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 319) && (resultCode == 465)) {
            // Request 319 with result 465 posts DispatchTask through the refresh layout, so it
            // runs on the UI thread after the current work.
            swipeRefreshLayout.post(new DispatchTask(20, this));
        }
        else if (requestCode == 888 && resultCode == 678) {
            // Passes the purchase screen's result 678 up to whichever screen started this one.
            setResult(678);
        }
    }

    @Override
    public final void onSongFileDeleted(SongFile deletedSongFile) {
        playSongs(deletedSongFile, (List) this.songsPresenter.songs, true, "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_songs);
        super.onCreate(savedInstanceState);
        Log.d("SongsListActivity", "onCreate");
        
        // The window draws edge to edge, so the system insets are applied by hand to the root view
        // and, below, to the toolbar's top.
        WindowUtil.setDecorFitsSystemWindows(this.getWindow(), false);


        Browser.applyInsets(this.findViewById(R.id.root_immersive));
        
        songsRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = (TextView) findViewById(R.id.empty_view);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        adImageView = (ImageView) findViewById(R.id.ad_imageview);
        removeAdsView = (TextView) findViewById(R.id.remove_ads_textview);
        adContainer = findViewById(R.id.facebook_ad_container);
        
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_singlepane);
        toolbar.setTitle("Songs");
        setSupportActionBar(toolbar);
        Browser.applyTopInset(toolbar);

        try {
            C0().m(true);
        } catch (Exception e) {
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. The divider reuses the same
        // orientation, so lines separate the rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        songsRecyclerView.setLayoutManager(layoutManager);
        songsRecyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        this.swipeRefreshLayout.setColorSchemeResources(R.color.pager_title_strip_background);
        this.swipeRefreshLayout.setOnRefreshListener(new ActivityHolder(19, this));
        // The presenter is assembled by hand: not searching, a disabled flag holder and a fresh
        // CompositeDisposable. Its view is set before loadSongs, so the presenter has a target
        // when it reports back.
        SplitEvent presenter = new SplitEvent();
        presenter.isSearching = false;
        FlagHolder flagHolder = new FlagHolder();
        flagHolder.enabled = false;
        presenter.flagHolder = flagHolder;
        presenter.disposables = new CompositeDisposable();
        this.songsPresenter = presenter;
        presenter.view = this;
        this.songsPresenter.loadSongs();
        // Starts loading an interstitial ad tagged "Songs" alongside the song load.
        TaggedCallback.getInstance(this).loadDefaultInterstitial(this, this, "Songs");
        Analytics.logEvent(this, "Open Songs List Page");
    }

    public final void showSongs(List<SongFile> songFiles) {
        // Stops the pull-to-refresh spinner whether or not any songs arrived.
        this.swipeRefreshLayout.setRefreshing(false);
        // A null or empty result only reveals the empty view and returns, so any previously set
        // adapter stays attached.
        if (songFiles == null || songFiles.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        // Works on a copy and numbers each song by position. For example, three songs get
        // listIndex 0, 1 and 2.
        ArrayList<SongFile> list = new ArrayList(songFiles);
        for (int i = 0; i < list.size(); i++) {
            SongFile songFile = (SongFile) list.get(i);
            songFile.listIndex = i;
        }
        // A new, non-editable adapter replaces the old one on every non-empty call.
        this.songsAdapter = new TrackListAdapter(list, this, 0);
        this.songsAdapter.editable = false;
        this.songsRecyclerView.setAdapter(this.songsAdapter);
    }

    
    @Override
    public final void showSongBottomSheet(SongFile songFile, Playlist playlist, boolean showAlbum, boolean showArtist, boolean showPlaylistOptionVisible, boolean showLyricsOption, boolean isUnInstalledSong) {
        // Ignores the caller's flags. It always passes no playlist and the fixed option set true,
        // true, false, true, false.
        super.showSongBottomSheet(songFile, (Playlist) null, true, true, false, true, false);
    }
}
