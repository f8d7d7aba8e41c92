/*
 * Shows one backing-track playlist: the playlist comes from the launching Intent, fills a
 * collapsing header with its text and artwork, and is passed to an EqualizerSession presenter that
 * loads its tracks. The activity sets itself as the presenter's listener, and its TrackListView
 * methods put results on screen: showTracks builds the list adapter once, updateTracks refreshes
 * it, and showProgress and showMessage handle loading and errors. Taps on tracks either open a
 * track page or download and play it. Download, purchase and activity-result events redraw the
 * list, and onDestroy detaches the listener and disposes the presenter's subscription.
 */
package com.zallatix.backtrackit.activities.btrackplaylist;

import analytics.Analytics;
import analytics.DispatchTask;
import analytics.MessageHelper;

import app.ui.ActionClickListener;
import app.ui.PreviewActivity;

import equalizer.EqualizerSession;

import app.homepage.TrackListAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import downloads.DownloadEvent;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.TrackListView;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTracksPlaylist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.StyledText;

import g3.f_2;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui3.Browser;
import app.ui3.SpacingItemDecoration;

import org.greenrobot.eventbus.ThreadMode;

import app.multi.h_2;

import billing.PurchaseEvent;

import scroll.OffsetChangedListener;

import y3.g_2;

public class BTracksPlaylistActivity extends PreviewActivity implements TrackListView {

    /**
     * Assigned once in onCreate and then read for the header, the analytics parameters and the
     * presenter load.
     */
    public BackingTracksPlaylist playlist;

    public ProgressBar progressBar;
    public TextView statusTextView;
    public RecyclerView recyclerView;
    public AppBarLayout appBarLayout;
    /**
     * Half the screen width in pixels; the image container uses it as both width and height, so it
     * is square.
     */
    public int headerSize;
    /**
     * Null until showTracks gets a non-empty list and set back to null in onDestroy, which is why
     * updateTracks and the event handlers check it first.
     */
    public TrackListAdapter adapter;
    public EqualizerSession presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist when the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_backingtracks_playlist);
        super.onCreate(savedInstanceState);

        progressBar = findViewById(R.id.progressBar);
        statusTextView = findViewById(R.id.statusTextView);
        recyclerView = findViewById(R.id.recyclerView);

        m4.b_2.v(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.main));

        Toolbar toolbar = findViewById(R.id.toolbar);
        D0(toolbar);
        C0().m(true);

        C0().n();
        // The Intent must carry a parcelable under "playlist"; nothing checks for null, so a
        // missing extra fails at the getTitle call below.
        playlist = getIntent().getParcelableExtra("playlist");
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setCollapsedTitleTypeface(Browser.typeface);
        collapsingToolbar.setExpandedTitleTypeface(Browser.typeface);
        collapsingToolbar.setTitle("");

        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView subtitleTextView = findViewById(R.id.subtitleTextView);
        TextView descTextView = findViewById(R.id.descriptionTextView);

        titleTextView.setText(playlist.getTitle());
        subtitleTextView.setText(playlist.getSubtitle());
        // An empty description hides its view so it takes no space; a null description would throw
        // here.
        if (!playlist.getDescription().isEmpty())
            descTextView.setText(playlist.getDescription());
        else
            descTextView.setVisibility(View.GONE);

        View imageContainer = findViewById(R.id.imageContainer);

        double defaultWidth = BacktrackitApp.instance.getScreenWidth();
        // Example: a 1080 px wide screen gives a 540 by 540 px image container.
        headerSize = (int) (defaultWidth / 2);
        ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
        layoutParams.width = headerSize;
        layoutParams.height = headerSize;
        imageContainer.setLayoutParams(layoutParams);

        ImageView bgImageView = findViewById(R.id.bgImageView);
        ImageView imageView = findViewById(R.id.imageView);

        // Both requests load the same playlist image URL: this one fills the background view with
        // a combined transformation and transition, the next fills the foreground view.
        Glide.with(getApplicationContext()).load(Uri.parse(playlist.getImageUrl())).apply(g_2.
                        A(new f_2(new h_2(), new O7.a_2(30, 4)))).
                transition(r3.b_2.b(1000))
                .into(bgImageView);

        // The small album placeholder is loaded as a Glide thumbnail, so it shows until the full
        // image arrives.
        Glide
                .with(getApplicationContext()).load(Uri.parse(playlist.getImageUrl())).apply(new g_2().c()).
                thumbnail(Glide.with(getApplicationContext()).load(R.drawable.ph_album_small)).
                into(imageView);

        appBarLayout = findViewById(R.id.appbar);
        // The app bar is sized from the screen width rather than its content: 1080 px wide gives
        // 1339 px tall.
        appBarLayout.getLayoutParams().height = (int) (defaultWidth * 1.24);

        // The listener is given the image container so the header artwork can react as the app bar
        // collapses.
        appBarLayout.addOnOffsetChangedListener(new OffsetChangedListener(imageContainer));
        w_2 dividerItemDecoration = new w_2(this, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        SpacingItemDecoration dividerItemDecorationListener = new SpacingItemDecoration(this, R.dimen.item_small_padding);
        recyclerView.addItemDecoration(dividerItemDecorationListener);

        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);

        // The listener is assigned before load so that any callback from the load already has this
        // activity as its target.
        presenter = new EqualizerSession(BacktrackitApp.responseRepository);
        presenter.listener = this;
        presenter.load(playlist);

        // Analytics failures are swallowed so they cannot stop the page from opening.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("playlistName", playlist.getTitle());
            Analytics.logEvent(this, "Open Backing Track Playlist Page", params);
        }
        catch (Exception e) {
        }

        findViewById(R.id.backBtn).setOnClickListener(new ActionClickListener(3, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the listener stops later results from reaching this destroyed activity;
            // disposal runs only when a subscription exists, and any exception during cleanup is
            // ignored.
            presenter.listener = null;
            v7.b_2 disposable = (v7.b_2) presenter.disposable;
            if (disposable != null)
                disposable.a();
            adapter = null;
            // Detaching the adapter releases the list views held by the RecyclerView.
            if (recyclerView != null)
                recyclerView.setAdapter(null);
        }
        catch (Exception e) {
        }
    }

    @Override
    public void showTracks(ArrayList tracks) {
        showProgress(false);
        // A null or empty list takes the else branch and shows the empty-playlist text instead of
        // the list.
        if (tracks != null && !tracks.isEmpty()) {

            recyclerView.setVisibility(View.VISIBLE);

            StyledText headerText = new StyledText("Tracklist");
            headerText.textColor = getColor(R.color.primaryText);
            headerText.lineLimit = (int) MessageHelper.dpToPx(4.0F, this);

            // The "Tracklist" header is inserted at position 0 of the list it was given, so that
            // list is changed in place and every track shifts down by one position in the adapter.
            tracks.add(0, headerText);

            adapter = new TrackListAdapter(tracks, this, 0);
            // The adapter is made non-editable, so this page only shows the tracks.
            adapter.editable = false;
            recyclerView.setAdapter(adapter);
        }
        else {
            recyclerView.setVisibility(View.GONE);
            statusTextView.setText(getString(R.string.backing_tracks_empty));
            statusTextView.setVisibility(View.VISIBLE);
            try {
                C0().p("");
            }
            catch (Exception e) {

            }
        }
    }

    @Override
    public void onTrackRemoved(BackingTrack track) {
        stopPreview();
        openBackingTrackPage(track);
    }

    @Override
    public void onTrackFavorite(BackingTrack track) {
        if (!track.canBeAccessed())
            return;


        // Tracks the user cannot access are ignored; an accessible track is downloaded if its file
        // is missing from the app's files directory, otherwise played with the presenter's whole
        // track list.
        if (!track.isBackingTrackDownloaded(getFilesDir())) {
            downloadBackingTrack(track);
        }
        else {
            showChordsThenPlay(track, (ArrayList) presenter.tracks);
        }
    }

    @Override
    public void updateTracks(ArrayList tracks) {
        showProgress(false);
        // Before showTracks has created an adapter this only hides the progress bar.
        if (adapter != null)
            adapter.loadTracks(this, tracks, true);
    }

    @Override
    public void onSongFileDeleted(SongFile songFile) {
        // The SongFile is cast to BackingTrack, so any other SongFile type throws
        // ClassCastException here.
        onTrackRemoved((BackingTrack) songFile);
    }

    @Override
    public int getAnimationDuration() {
        return 400;
    }

    @Override
    public void showProgress(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(int messageID) {
        // Shows the network error text and stops the progress bar.
        statusTextView.setText(getString(R.string.network_error));
        statusTextView.setVisibility(View.VISIBLE);
        showProgress(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDownloadEvent(DownloadEvent event) {
        // Only download events with code 10, 11 or 12 redraw the list; all other codes are
        // ignored.
        if (event.code == 10 || event.code == 12 || event.code == 11) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePurchaseEvent(PurchaseEvent event) {
        // Each purchase event posts the same DispatchTask(8) that onActivityResult uses for result
        // code 678.
        runOnUiThread(new DispatchTask(8, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for request codes 999 and 888 redraw the list; a result code of 678 also posts
        // DispatchTask(8), and other request codes do nothing here.
        if (requestCode == 999 || requestCode == 888) {
            if (adapter != null)
                try {
                adapter.notifyDataSetChanged();
            }
            catch (Exception e) {

            }
            if (resultCode == 678) {
                runOnUiThread(new DispatchTask(8, this));
            }
        }
    }

}
