/*
 * Shows the current play queue, a song list shared through the DelegatingHandler singleton's
 * target, in a ListView. The toolbar title comes from DelegatingHandler.lastQuery, falling back to
 * "Playing Now", and the subtitle gives the track count. An optional "currentsongindex" Intent
 * extra scrolls the list to that song and loads its album art. Tapping a song whose file still
 * exists starts playback at that position through MusicService and closes the screen.
 */
package com.zallatix.backtrackit.activities;

import analytics.MessageHelper;

import imageeffects.ImageTransformation;

import app.homepage.SongListAdapter;
import app.homepage.SongSelectionListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import transform.CombinedTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.handlers2.DelegatingHandler;

import app.window.WindowUtil;

import app.ui3.Browser;

import bitmaptransform.CropTransformation;

import requestoptions.RequestOptionsBuilder;

import transitions.FadeTransitions;

public class QueueActivity extends AppCompatActivity implements SongSelectionListener {
    /**
     * Stays null when no queue is shared; onSongClicked's catch then turns any failure into a
     * toast.
     */
    public ArrayList<SongFile> songs = null;

    @Override
    public final void onSongStarted(int position) {
    }

    @Override
    public final void onSongClicked(int position) {
        try {
            var item = songs.get(position);
            // The file is checked before playback, so a song deleted from storage shows a toast
            // instead of being played.
            var file = new File(item.getPath());
            if (!file.exists()) {
                MessageHelper.showToast(this,0,"Sorry, the file does not exist anymore");
                return;
            }

            // Only the position is passed to the service, not the song list.
            MusicService.startPlaySong(this, position);

            finish();
        } catch (Exception e) {
            MessageHelper.showToast(this,0,"Sorry, something went wrong");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_queue);
        super.onCreate(savedInstanceState);

        Browser.initActivity(this,0);


        // Toolbar
        var toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.activity_layout));
        Browser.applyTopInset(toolbar);

        try {
            // A null or empty lastQuery falls back to "Playing Now"; requireNonNull throws when
            // there is no action bar, and the catch skips the title.
            var currentPlaylistName = DelegatingHandler.lastQuery;
            if (currentPlaylistName == null || currentPlaylistName.isEmpty()) {
                currentPlaylistName = "Playing Now";
            }
            Objects.requireNonNull(getSupportActionBar()).setTitle(currentPlaylistName);

        } catch (Exception ignored) {
        }

        // Get data
        DelegatingHandler messageHandler = DelegatingHandler.getInstance();
        // The shared list is assigned to songs and tested in one step; null shows the message view
        // instead of the list.
        if ((this.songs = (ArrayList<SongFile>) messageHandler.target) != null) {

            var currentListView = (ListView) findViewById(R.id.list);
            var adapter =
                    new SongListAdapter(this, songs, this);
            adapter.showArt = false;
            adapter.isQueuePage = true;
            currentListView.setAdapter(adapter);
            String extra;
            try {
                // Example: 1 song gives "1 track"; 0 or 3 songs give "0 tracks" or "3 tracks".
                if (songs.size() == 1) {
                    extra = songs.size() + " track";
                } else {
                    extra = songs.size() + " tracks";
                }
                getSupportActionBar().setSubtitle(extra);
            } catch (Exception ignored) {
            }
            if (getIntent() != null) {
                try {
                    // -1 means the extra is absent, so only 0 and above select a song; an index
                    // past the end throws and the catch skips both the art and the scroll.
                    var position = getIntent().getIntExtra("currentsongindex", -1);
                    if (position > -1) {
                        var songFile = (ArrayList<SongFile>) DelegatingHandler.getInstance().target;
                        var song = songFile.get(position);
                        // The image request uses the application context rather than the activity.
                        Glide.with(getApplicationContext())
                                .load(song.getAlbumArtId())
                                .apply(RequestOptionsBuilder.forTransformation(
                                        new CombinedTransformation(
                                                new CropTransformation(), new ImageTransformation(8, 12))))
                                .transition(FadeTransitions.withDuration(1500))
                                .into((ImageView) findViewById(R.id.album_art));
                        // Scrolls the list so the song at that position is in view.
                        currentListView.setSelection(position);

                    }
                } catch (Exception ignored) {
                }

            }
        } else {
            findViewById(R.id.message_view).setVisibility(View.VISIBLE);
        }

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {
        }




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }


}
