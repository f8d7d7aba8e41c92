/*
 * Shows one artist from the intent's "artist" extra: a collapsing title, an image view, a header
 * half as tall as the screen is wide, and a track list. The list is loaded by an ArtistPageLoader
 * on a background scheduler, and the result is delivered on the main thread to an ErrorHandler
 * built with this activity. The fab plays a copy of `songs` in order, and the menu shuffles it.
 * Opening the page logs an analytics event.
 */
package com.zallatix.backtrackit.activities;

import app.errors.ErrorHandler;

import analytics.Analytics;

import app.ui.ArtistPageLoader;
import app.ui.BacktrackitBaseActivity;
import app.ui3.Browser;

import app.rxsource.AsyncSource;

import rxoperators.RxSubscriber2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.homepage.ItemListener;
import app.homepage.TrackListAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.window.WindowUtil;

import rxthreads.RxSchedulers;
import rxthreads.RxScheduler;

import images.RequestOptionsBuilder;

/**
 * Page showing artist details
 */
public class ArtistPageActivity extends BacktrackitBaseActivity implements ItemListener {

    public BannerItem artist;

    /**
     * Holds -1 until onCreate sets it to half the screen width.
     */
    public int headerHeight = -1;
    public AppBarLayout appBarLayout;

    public ImageView artistImage;
    /**
     * Every play action checks this for null or empty before using it.
     */
    public List songs;

    public TrackListAdapter presenter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_playlist_page);
        super.onCreate(savedInstanceState);

        Browser.setStatusBarColor(this, Color.TRANSPARENT );
        WindowUtil.setDecorFitsSystemWindows(getWindow(),false);
        Browser.applyInsets(findViewById(R.id.coordinator));

        // Precondition: the intent must carry an "artist" extra, because artist.name is read below
        // with no null check.
        artist = (BannerItem)getIntent().getParcelableExtra("artist");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final CollapsingToolbarLayout collapsingToolbarLayout = this.findViewById(R.id.collapsingToolbarLayout);

        collapsingToolbarLayout.setTitle( artist.name );
        collapsingToolbarLayout.setCollapsedTitleTypeface( Browser.typeface );
        collapsingToolbarLayout.setExpandedTitleTypeface( Browser.typeface );

        // Set artist image
        artistImage = findViewById(R.id.image);
        RequestOptionsBuilder options = (RequestOptionsBuilder) new RequestOptionsBuilder().centerCrop();
        Glide.with(getApplicationContext()).load("").apply(options)
        .into(artistImage);

        // height
        this.appBarLayout = findViewById(R.id.app_bar_layout);
        // Half the screen width, truncated to an int. For example, 1080 px gives a 540 px header
        // and 1081 px gives 540.
        this.headerHeight = (int) (BacktrackitApp.screen.getScreenWidth() * 0.5);
        this.appBarLayout.getLayoutParams().height = headerHeight;

        findViewById(R.id.fab).setOnClickListener(this);

        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.progressBar = this.findViewById(R.id.progressBar);

        setProgressVisible(true);

        // The loader is wrapped so that it runs on the background scheduler, and its result
        // reaches ErrorHandler on the main thread.
        ArtistPageLoader obs = new ArtistPageLoader(this, 0);
        AsyncSource source = new AsyncSource(2, obs);
        RxScheduler scheduler = RxSchedulers.background();
        new RxSubscriber2(source, 0, scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandler(3, this));

        // Open event
        Analytics.trackEvent(this, "Open Artist page");
    }

    /**
     * Any exception is swallowed, so a missing progress bar cannot crash the page.
     */
    public final void setProgressVisible(boolean visible) {
        try {
            this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Exception ignored) {}
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            playArtist(false);

        } else super.onClick(v);
    }

    public final void playArtist(boolean shuffle) {
        if ( this.songs != null && !this.songs.isEmpty() ) {
            // The copy keeps shuffling from reordering the field. Playback starts at the first
            // entry of the copy, and the service is told to play index 0 to match.
            List<SongFile> songs = new ArrayList<>( this.songs );
            if (shuffle) Collections.shuffle(songs);

            playSongs(songs.get(0), songs, false, "");
            MusicService.startPlaySong(this, 0);
        }
    }
    /*
    * Menu
    * */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_artist_page, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only home and shuffle are handled here. Every item, handled or not, still goes to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        else if (item.getItemId() == R.id.shuffle_play) {
            playArtist(true);
        }
        return super.onOptionsItemSelected(item);
    }

}
