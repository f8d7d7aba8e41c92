/*
 * Plays an interactive drum track received as the "track" intent extra. The user can reorder the
 * track's states in a list, and a looping ExoPlayer playlist follows that order. onCreate fills
 * the header and derives BPM labels around the track's BPM. It also starts a background task on
 * the io scheduler, whose result is delivered on the main thread, and builds the state list.
 * setupPlayer pairs each state with its two audio files and creates the player, and loadPlaylist
 * turns the current row order into one media source per row; player callbacks update the
 * play/pause icon, highlighted row and error dialog.
 */
package com.zallatix.backtrackit.activities.drummer;

import analytics.Analytics;

import analytics.MessageHelper;

import app.ui.BackgroundTask;

import app.ui.drummer.DrumListAdapter;

import app.ui.drummer.DrumPlaybackListener;

import app.ui.drummer.DrumTrackItem;

import app.ui.drummer.DrummerClickListener;

import app.support.TaggedCallback;

import rxsources.ObservableCreate;

import rxobservers.RxSubscriber;

import io.reactivex.schedulers.Schedulers;

import selection.SelectionHelper;

import io.reactivex.Single;

import rxthreads.RxScheduler;

import rxthreads.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import rxerrors.ErrorHandler;

import images.RequestOptionsBuilder;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.window.WindowUtil;

import app.ui3.Browser;

/**
 * Activity responsible for playing interactive drum tracks
 */
public class DrummerActivity extends AppCompatActivity implements Player.Listener {
    // shown error AlertDialog
    public AlertDialog errorDialog;

    public ImageView playPauseButton;
    public ProgressBar progressBar;

    public TextView bpmDownView;
    public ImageView skipButton;
    public TextView bpmUpView;

    public Drawable playDrawable;
    public Drawable pauseDrawable;

    public RecyclerView trackList;

    public AlertDialog infoDialog;

    /**
     * Forty labels running from bpm-20 to bpm+19, filled in onCreate only when a track was
     * received.
     */
    public String[] bpmLabels;
    /**
     * Read from the "track" extra in onCreate; the state list, setupPlayer and onDestroy's cleanup
     * all read its fields directly.
     */
    public InteractiveDrumTrack track;

    public AnimationDrawable backgroundAnimation;

    /**
     * Its items list is the one source of row order: loadPlaylist, updateTrackStates and
     * onPositionDiscontinuity all read adapter.items, so row positions match playlist window
     * indices.
     */
    public DrumListAdapter adapter;

    public ViewGroup controlsContainer;

    public SelectionHelper selectionHelper;
    public ItemTouchHelper touchHelper;

    // holds two file paths for each state
    public final HashMap<String, List<String>> filesByState = new HashMap<>();
    // plays the playlist built from the state files
    public DrumPlaybackListener player;

    // Rx disposables
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created with no looper argument, so it is bound to the thread that creates the activity;
     * onDestroy clears every pending callback and message on it.
     */
    public final Handler handler = new Handler();

    public int bpmRange = 20;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drummer);
        super.onCreate(savedInstanceState);
        try {
            // keep screen on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            // ignore
        }
        controlsContainer = findViewById(R.id.rootView);
        trackList = findViewById(R.id.statesRecyclerView);
        playPauseButton = findViewById(R.id.playPauseButton);
        progressBar = findViewById(R.id.progressBar);
        bpmDownView = findViewById(R.id.bpmDownView);
        skipButton = findViewById(R.id.skipButton);
        bpmUpView = findViewById(R.id.bpmUpView);
        // The root view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        backgroundAnimation = (AnimationDrawable) controlsContainer.getBackground();
        playDrawable = getDrawable(R.drawable.ic_play);
        pauseDrawable = getDrawable(R.drawable.ic_pause);

        // hide the player controls
        bpmDownView.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the hidden controls' layout space, so nothing shifts if
        // they are made visible again.
        playPauseButton.setVisibility(View.INVISIBLE);
        skipButton.setVisibility(View.INVISIBLE);
        bpmUpView.setVisibility(View.INVISIBLE);

        // With decor fitting disabled the window no longer pads content for the system bars, so
        // insets are applied here to the content and header layouts instead.
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.contentLayout));
        Browser.applyTopInset(findViewById(R.id.headerLayout));

        // Each new frame appears at once while the outgoing frame fades over 3000 ms, giving a
        // cross-fade between frames.
        backgroundAnimation.setEnterFadeDuration(0);
        backgroundAnimation.setExitFadeDuration(3000);

        Intent intent = getIntent();
        if (intent != null) {
            track = intent.getParcelableExtra("track");
        }

        if (track != null) {
            // load the track image and track name
            Glide.with(getApplicationContext()).load(Uri.parse(track.imageUrl)).apply(RequestOptionsBuilder.defaultOptions()).thumbnail(
                    Glide.with(getApplicationContext()).load(R.drawable.ph_song_78dp)).into((ImageView) findViewById(R.id.trackImageView));
            ((TextView) findViewById(R.id.trackNameView)).setText(track.name);

            // calculate bmp values for display
            int bpm = track.bpm;
            // Example with bpm 120: the first loop adds 100 through 119, the second adds 120
            // through 139, giving 40 labels with the track's own bpm at index 20.
            List<String> bpmRange = new ArrayList<>();
            for (int i = 20; i > 0; i--) {
                bpmRange.add(String.valueOf(bpm - i));
            }

            for (int i = 0; i < 20; i++) {
                bpmRange.add(String.valueOf(bpm + i));
            }

            // cache the bpm values
            this.bpmLabels = bpmRange.toArray(new String[0]);
        }

        // show the progress bar
        progressBar.setVisibility(View.VISIBLE);

        // run the background task and handle its result
        BackgroundTask task = new BackgroundTask(3, this);
        // The background task is wrapped as a Single scheduled on the io pool; RxSubscriber hands
        // its result to the TaggedCallback on the main-thread scheduler.
        Single observable = new ObservableCreate(2, task).subscribeOn(Schedulers.io());
        RxScheduler mainScheduler = RxSchedulers.mainThread();
        TaggedCallback callback = new TaggedCallback(7, this);
        // A NullPointerException from subscribe is rethrown unchanged; any other Throwable is
        // first passed to ErrorHandler and then rethrown as the cause of a new
        // NullPointerException, so only that one type escapes.
        try {
            observable.subscribe(new RxSubscriber(callback, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorHandler.handle(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }

        // assign player controls click actions
        playPauseButton.setOnClickListener(new DrummerClickListener(this, 1));
        // Every control uses the same listener class, and the integer selects the action; 0 is
        // used by the error dialog's button.
        bpmDownView.setOnClickListener(new DrummerClickListener(this, 2));
        skipButton.setOnClickListener(new DrummerClickListener(this, 3));
        bpmUpView.setOnClickListener(new DrummerClickListener(this, 4));

        // generate the track list adapter
        String[] names = track.getStates();
        ArrayList<DrumTrackItem> items = new ArrayList<>();
        // Each state name becomes a row indexed by its position; only row 0 starts highlighted,
        // matching the playlist's first window.
        for (int i = 0; i < names.length; i++) {
            // mark the first item in the list as highlighted
            items.add(new DrumTrackItem(i, names[i], i == 0));
        }

        // create the list adapter
        adapter = new DrumListAdapter(0);
        // The same activity is handed to the adapter in three roles: animatedPositions, owner and
        // selection.
        adapter.items = items;
        adapter.animatedPositions = this;
        adapter.owner = this;
        adapter.selection = this;

        // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        trackList.setLayoutManager(manager);

        // add customization options to the track list
        selectionHelper = new SelectionHelper(adapter);
        // The SelectionHelper wraps the adapter as the ItemTouchHelper callback, so drag and swipe
        // gestures on the list go through it; updateTrackStates toggles its itemMoveEnabled flag.
        touchHelper = new ItemTouchHelper(selectionHelper);
        touchHelper.attachToRecyclerView(trackList);
        trackList.setAdapter(adapter);

        // track analytics event
        HashMap<String, String> map = new HashMap<>();
        map.put("trackName", track.name);
        Analytics.logEvent(this, "Open Interactive Drum Track Page", map);
    }

    /**
     * Must run before loadPlaylist, which looks up each row's files in filesByState and plays
     * through the player built here.
     */
    public final void setupPlayer() {
        // assign the file paths to their states
        for (int i = 0; i < track.statesArr.length; i++) {
            List<String> files = new ArrayList<>();
            // statesFilesPaths holds two consecutive paths per state: state i uses entries 2i and
            // 2i+1, e.g. state 1 gets paths 2 and 3; a repeated state name keeps only its last
            // pair.
            files.add(track.statesFilesPaths[i * 2]);
            files.add(track.statesFilesPaths[i * 2 + 1]);
            filesByState.put(track.statesArr[i], files);
        }

        // initialize the player
        DrumPlaybackListener listener = new DrumPlaybackListener();
        listener.drummer = this;
        // The listener owns the ExoPlayer and points back to this activity through drummer, which
        // onDestroy clears.
        listener.player = new ExoPlayer.Builder(this).build();
        // REPEAT_MODE_ALL restarts the whole concatenated playlist after its last item.
        listener.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        listener.player.addListener(listener);
        player = listener;

        // add this activity as a listener to monitor playback
        player.player.addListener(this);

        // Builds the playlist from the initial row order and starts playback at once.
        loadPlaylist(true);
    }

    /**
     * Shows an AlertDialog when audio cannot be played
     */
    public final void showErrorDialog() {
        // Built once and reused for later playback errors.
        if (errorDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.list_info_dialog, null);
            builder.setView(dialogView);
            ((TextView) dialogView.findViewById(R.id.titleView)).setText(getString(R.string.error));
            ((TextView) dialogView.findViewById(R.id.messageView)).setText(getString(R.string.error_message));

            Button yesButton = dialogView.findViewById(R.id.positiveButton);
            yesButton.setText(getString(R.string.relaunch_app));
            yesButton.setOnClickListener(new DrummerClickListener(this, 0));
            Button noButton = dialogView.findViewById(R.id.negativeButton);
            noButton.setText(getString(R.string.cancel));
            // With the negative button hidden, relaunch is the only action; setCancelable(false)
            // below keeps back presses and outside taps from closing the dialog.
            noButton.setVisibility(View.GONE);

            errorDialog = builder.create();
            errorDialog.setCancelable(false);
        }

        try {
            // The isShowing check keeps repeated errors from stacking dialogs; failures from show
            // are ignored.
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels any Rx work it still holds, and clearing the handler
        // drops pending callbacks, so neither reaches the destroyed activity.
        disposables.dispose();

        handler.removeCallbacksAndMessages(null);

        // destroy the player
        DrumPlaybackListener localPlayer = player;
        if (localPlayer != null) {
            // The listener is detached and its back reference cleared before the player is stopped
            // and released.
            localPlayer.drummer = null;
            localPlayer.player.removeListener(localPlayer);
            localPlayer.player.stop();
            localPlayer.player.release();
            localPlayer.player = null;
        }

        // Deletes the track's extracted folder under the app files directory; any failure,
        // including one from a missing track, is swallowed so teardown still finishes.
        try {
            // remove files
            MessageHelper.delete(new File(getFilesDir(), track.getExtractedFolderName()));
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Creates a new playlist in which each audio plays one after the other.
     * @param play true to auto-play playlist false otherwise
     */
    public final void loadPlaylist(boolean play) {
        // Requires setupPlayer to have run first: every row title must be a key of filesByState
        // and player must be set.
        ArrayList<DrumTrackItem> items = adapter.items;
        // one audio file per list item
        String[] playlist = new String[items.size()];

        // arrange the playlist in the following order
        // - if the next item has the same state use the state's first file
        // - otherwise, and for the last item, use the state's second file
        for (int i = 0; i < items.size(); i++) {
            DrumTrackItem item = items.get(i);
            String state = item.title;
            List<String> files = filesByState.get(state);
            // Worked example for rows A, A, B: row 0 is followed by A, so it takes A's first file.
            // Row 1 is followed by B, so it takes A's second file, and row 2 is last, so it takes
            // B's second file.
            if (i < items.size() - 1) {
                if (state.equals(items.get(i+1).title)) {
                    playlist[i] = files.get(0);
                } else {
                    playlist[i] = files.get(1);
                }
            } else {
                playlist[i] = files.get(1);
            }
        }

        // A fresh ConcatenatingMediaSource replaces the old one, with one window per row in row
        // order; onPositionDiscontinuity relies on this order.
        DrumPlaybackListener localPlayer = player;
        localPlayer.mediaSource = new ConcatenatingMediaSource();
        for (int i = 0; i < playlist.length; i++) {
            String filePath = playlist[i];
            Uri uri = Uri.fromFile(new File(filePath));
            // Each local file becomes a progressive source; the data source factory gets the
            // listener's activity reference as context and "backtrackit" as user agent.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    new DefaultDataSourceFactory(localPlayer.drummer, "backtrackit")).createMediaSource(MediaItem.fromUri(uri));
            localPlayer.mediaSource.addMediaSource(mediaSource);
        }

        // Playback is stopped before the new source is set only when it is currently playing.
        if (localPlayer.player.isPlaying()) {
            localPlayer.player.stop();
        }

        localPlayer.player.setMediaSource(localPlayer.mediaSource);
        localPlayer.player.prepare();
        // With play false the new playlist is prepared but stays paused.
        if (play) {
            localPlayer.player.play();
        }
        // Scrolls back to the first row, where the new playlist starts.
        trackList.smoothScrollToPosition(0);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // started the playing animation
        backgroundAnimation.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // stop the playing animation
        backgroundAnimation.stop();
    }

    /**
     * Any playback error shows the single reused error dialog.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        showErrorDialog();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // update the player controls on playback state change
        playPauseButton.setImageDrawable(isPlaying ? pauseDrawable : playDrawable);
    }

    /**
     * Updates the indices of the track list items.
     * @param changed true to also highlight the first item, false otherwise
     */
    public final void updateTrackStates(boolean changed) {
        // Called after rows change so that indices match positions again; e.g. after the last of
        // three rows is dragged to the top, that row's index becomes 0.
        ArrayList<DrumTrackItem> items = adapter.items;
        // update the indices in the program logic
        for (int i = 0; i < items.size(); i++) {
            DrumTrackItem trackItem = items.get(i);
            trackItem.index = i;
            // Only sets the first row's highlight; the other rows keep whatever highlight they
            // already had.
            if (i == 0 && changed) {
                trackItem.highlighted = true;
            }
        }
        adapter.notifyDataSetChanged();
        // A single row has nothing to reorder, so moves are turned off; zero or several rows leave
        // them on.
        selectionHelper.itemMoveEnabled = items.size() != 1;
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // highlight the item that is playing now
        int currentTrackIndex = player.player.getCurrentWindowIndex();
        ArrayList<DrumTrackItem> items = adapter.items;
        // Indices outside the current rows are skipped. Otherwise exactly one row is highlighted,
        // the one at the current window index, since windows and rows share the same order.
        if (currentTrackIndex >= 0 && currentTrackIndex < items.size()) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).highlighted = i == currentTrackIndex;
            }
            adapter.notifyDataSetChanged();
            trackList.smoothScrollToPosition(currentTrackIndex);
        }
    }
}
