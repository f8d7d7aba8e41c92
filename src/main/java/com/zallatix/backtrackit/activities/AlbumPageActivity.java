/*
 * Shows one album from the launching intent: its title, artwork, a header as tall as the screen is
 * wide, and its track list. The track list is loaded by a LoopSaveTask on a background scheduler,
 * and the result is delivered on the main thread to a SongListCallback built with this activity.
 * The fab and the shuffle menu item play a copy of `songs`. The download item shows a
 * PlaylistDialog over the same list. Every play action checks `songs` for null or empty first and
 * does nothing in that case.
 */
package com.zallatix.backtrackit.activities;

import app.callbacks.SongListCallback;
import app.homepage.ItemListener;
import app.homepage.TrackListAdapter;
import app.ui.BacktrackitBaseActivity;
import app.ui3.Browser;
import app.ui3.PlaylistDialog;

import app.rxsource.AsyncSource;

import rxoperators.RxSubscriber2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.loops.LoopSaveTask;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.zallatix.backtrackit.objects.TrackItem;
import com.zallatix.backtrackit.service.MusicService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.window.WindowUtil;

import rxthreads.RxScheduler;
import rxthreads.RxSchedulers;

import images.RequestOptionsBuilder;

import app.tasks2.AppRepository;

/**
 * Page showing album details and playing all album tracks.
 */
public class AlbumPageActivity extends BacktrackitBaseActivity implements ItemListener {

    public TrackItem album;
    public ArrayList songs;

    public TrackListAdapter presenter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_playlist_page);
        super.onCreate(savedInstanceState);

        Browser.setStatusBarColor(this, Color.TRANSPARENT);
        // With decor fitting turned off, the window draws behind the transparent system bars, and
        // the coordinator view takes over handling of the insets.
        WindowUtil.setDecorFitsSystemWindows(getWindow(),false);
        Browser.applyInsets(findViewById(R.id.coordinator));

        // Show some album information
        Intent intent = getIntent();
        // Precondition: the intent must carry an "album" extra, because `album` is dereferenced
        // below with no null check.
        album = intent.getParcelableExtra("album");
        BannerItem artist = (BannerItem)intent.getParcelableExtra("artist");
        // An optional "artist" extra replaces the album's own artist. The view-artist menu item
        // later opens whichever artist ends up here.
        if (artist != null) album.artist = artist;

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final CollapsingToolbarLayout collapsingToolbarLayout = this.findViewById(R.id.collapsingToolbarLayout);

        // Set album title
        if (album.albumName != null) {
            // The typefaces are applied only when there is a title to show. A null album name
            // leaves the toolbar's default title untouched.
            collapsingToolbarLayout.setCollapsedTitleTypeface(Browser.typeface);
            collapsingToolbarLayout.setExpandedTitleTypeface(Browser.typeface);
            collapsingToolbarLayout.setTitle(album.albumName);
        }

        // Set artwork
        ImageView artwork = findViewById(R.id.image);
        RequestOptionsBuilder options = (RequestOptionsBuilder) new RequestOptionsBuilder().centerCrop();
        // A non-empty URL is loaded with the small placeholder drawable as its thumbnail, so the
        // placeholder shows while the real artwork arrives. A null or empty URL shows the
        // placeholder alone.
        if (album.artUrl != null && !album.artUrl.isEmpty()) {
            Glide.with(getApplicationContext()).load(Uri.parse(album.artUrl))
            .apply(options).thumbnail( Glide.with(getApplicationContext()).load(R.drawable.ph_album_small) )
            .into(artwork);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.ph_album_small)
            .apply(options).into(artwork);
        }


        AppBarLayout appBarLayout = this.findViewById(R.id.app_bar_layout);
        // The app bar height is set to the screen width, which makes the header square. For
        // example, a 1080 px wide screen gives a 1080 px tall header.
        appBarLayout.getLayoutParams().height = BacktrackitApp.screen.getScreenWidth();

        // The activity is its own listener; onClick sends fab taps to playAlbum(false) and
        // anything else to the base class.
        findViewById(R.id.fab).setOnClickListener(this);

        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.progressBar = this.findViewById(R.id.progressBar);

        setProgressVisible(true);

        AppRepository repository = BacktrackitApp.repository;
        // The album selects what the task loads. AsyncSource wraps the task so that it runs on the
        // background scheduler, and observeOn moves the result to the main thread before
        // SongListCallback sees it.
        LoopSaveTask loadTask = new LoopSaveTask(repository, 3, album);
        AsyncSource source = new AsyncSource(2, loadTask);
        RxScheduler scheduler = RxSchedulers.background();
        new RxSubscriber2(source, 0, scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SongListCallback(2, this));
    }
    /**
     * Any exception is swallowed, so a missing progress bar view cannot crash the page.
     */
    public final void setProgressVisible(boolean visible) {
        try {
            this.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Exception ignored) {}
    }

    @Override
    public final void onSongFileSelected(SongFile song) {
        showSongBottomSheet(song, null, false, true, false, false, false);
    }

    @Override
    public final void onSongFileDeleted(SongFile song) {
        // Playback starts at the given song within the whole loaded list, labelled "Album: " plus
        // the album name. A null name yields "Album: null".
        playSongs(song, songs, true, "Album: "+album.albumName);
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            playAlbum(false);

        } else super.onClick(v);
    }

    public final void playAlbum(boolean shuffle) {
        if ( songs != null && !songs.isEmpty() ) {
            // The local copy shadows the field, so shuffling never reorders the list the page
            // holds. For example, [a, b, c] might shuffle to [c, a, b]; playback then starts at c
            // while the field stays [a, b, c].
            List<SongFile> songs = new ArrayList<>( this.songs );
            if (shuffle) Collections.shuffle(songs);

            playSongs(songs.get(0), songs, false, "Album: "+album.albumName);
            // The service is told to play index 0, which matches the first song handed to
            // playSongs.
            MusicService.startPlaySong(this, 0);
        }
    }

    /*
    * Menu
    * */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_playlist_page, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to the base class, and its result is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        else if (item.getItemId() == R.id.shuffle_play) {
            playAlbum(true);
        }
        else if (item.getItemId() == R.id.view_artist) {
            openArtist(album.artist);

        }
        else if (item.getItemId() == R.id.download_for_offline) {
            ArrayList songs = this.songs;
            // A new dialog is created only when no sheet is currently showing, so repeated taps do
            // not stack dialogs.
            if (mediaSheet == null || !mediaSheet.isShowing()) {
                PlaylistDialog dialog = new PlaylistDialog(this, 2132017528);
                // The dialog gets the same list reference, not a copy. If the list has not loaded
                // yet, this is null.
                dialog.songs = songs;
                mediaSheet = dialog;
                dialog.show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
