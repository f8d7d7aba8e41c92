/*
 * Shows one playlist passed in through the Intent extra "playlist", with its screen drawn by a
 * ComposeView and backed by a PlaylistViewModel. Menu actions change the screen by swapping
 * viewModel.state, a MutableStateFlow, for edited copies of the current PlaylistUiState inside
 * compareAndSet retry loops. Database work runs as a PlaylistOperation wrapped in an
 * ObservableCreate, subscribed on the scheduler from RxSchedulers.get(), and its result is
 * delivered on the Android main thread. A successful result carrying requestCode relaunches the
 * screen for the same playlist.
 */
package com.zallatix.backtrackit.activities;

import querycallbacks.ErrorHandler;


import app.ui.BacktrackitBaseActivity;
import app.ui.PlaylistItemClickListener;
import screens.PlaylistUpdatesCoroutine;

import rxsources.ObservableCreate;

import rxoperators.RxSubscriber2;

import app.chords.ScreenContent;

import app.playlist.PlaylistUiState;
import app.playlist.PlaylistViewModel;
import app.playlist.PlaylistViewModelFactory;
import app.playlist.SongComparator;
import app.playlist.SongFilter;
import app.playlist.ToastMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.support.TaggedCallback;


import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelProvider;

import app.tasks2.PlaylistOperation;

import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.window.WindowUtil;

import app.ui3.Browser;


import kotlinx.coroutines.flow.MutableStateFlow;





import rxthreads.RxScheduler;
import rxthreads.RxSchedulers;



public final class PlaylistActivity extends BacktrackitBaseActivity {
  public PlaylistViewModel viewModel;
  public FloatingActionButton shuffleButton;
  public FloatingActionButton fab;
  public Playlist playlist;
  public MenuItem searchItem, clearItem, shuffleItem, sortItem;

  @Override
  public void onCreate(Bundle bundle) {
    setContentView(R.layout.activity_playlist);
    super.onCreate(bundle);

    var toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
    Browser.applyInsets(findViewById(R.id.content_parent));
    Browser.applyTopInset(toolbar);

    messageView = findViewById(R.id.message_view);

    progressBar = findViewById(R.id.progress_bar);
    shuffleButton = findViewById(R.id.shuffle_action_button);
    fab = findViewById(R.id.fab);

    // Get playlist
    var intent = getIntent();
    // On API 33 and newer the typed lookup is used; older versions use the untyped call plus an
    // instanceof check, so a missing extra or one of another type gives null either way.
    Playlist playlist;
    if (Build.VERSION.SDK_INT >= 33) {
      playlist = intent.getParcelableExtra("playlist", Playlist.class);
    } else {
      Parcelable parcelableExtra = intent.getParcelableExtra("playlist");
      playlist = parcelableExtra instanceof Playlist ? (Playlist) parcelableExtra : null;
    }
    // Returning here leaves viewModel null, the buttons without listeners and the update coroutine
    // not launched; onOptionsItemSelected checks for that null viewModel.
    if (playlist == null) {
      messageView.setVisibility(View.VISIBLE);
      return;
    }
    // Kept so onActivityResult can pass the same playlist to the relaunched screen.
    this.playlist = playlist;

    var titleBar = getSupportActionBar();
    if (titleBar != null) {
      titleBar.setTitle(this.playlist.title);
    }

    // Create view model
    viewModel =
            new ViewModelProvider(
                    this,
                    new PlaylistViewModelFactory(getApplication(), this.playlist))
                    .get(PlaylistViewModel.class);


    // The composition is disposed when the view leaves the window, so it does not outlive the
    // activity's views.
    var composeView = (ComposeView) findViewById(R.id.screen_content_view);
    composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.INSTANCE);
    composeView.setContent(
            new X.b_2(-689387215, new ScreenContent(2, this), true));

    // One listener class serves both buttons; the int argument (0 for the fab, 1 for shuffle)
    // selects which action it runs.
    fab.setOnClickListener(new PlaylistItemClickListener(this, 0));
    shuffleButton.setOnClickListener(new PlaylistItemClickListener(this, 1));

    try {
      var actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
      }
    } catch (Exception ignored) {
    }

    // Get or create the lifecycle coroutine scope, then launch the screen's coroutine in it
    androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
    // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the activity
    // is destroyed; it is launched last, after viewModel exists.
    kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaylistUpdatesCoroutine(this, null));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_song_list, menu);

    // These items are kept in fields; the clear action reads searchItem later to reach the
    // SearchView.
    searchItem = menu.findItem(R.id.menu_item_action_search);
    clearItem = menu.findItem(R.id.menu_item_clear);
    shuffleItem = menu.findItem(R.id.menu_item_shuffle);
    sortItem = menu.findItem(R.id.menu_item_sort);
    var searchView = searchItem == null ? null : searchItem.getActionView();
    // The pattern check covers both a missing item (null) and an action view of another type.
    if (searchView instanceof SearchView realSearchView) {

      realSearchView.setMaxWidth(2129960);

      realSearchView.setOnQueryTextListener(new ErrorHandler(4, this));
    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    int id = menuItem.getItemId();
    if (id == android.R.id.home) {
      finish();
    } else if (viewModel == null) {
      // No playlist was loaded, so there is no screen state for these actions to change.
    } else if (id == R.id.menu_item_shuffle) {
      // currentState is read once, so the branch choice and the song list come from this snapshot
      // even if a compareAndSet below has to retry.
      var state = viewModel.state;
      var currentState = (PlaylistUiState) state.getValue();
      Object value;
      if (!currentState.selecting) {
        // Each retry re-reads the current value and builds a new copy from it, so a concurrent
        // update is never overwritten with stale data.
        while (!state.compareAndSet(value = state.getValue(),
                PlaylistUiState.copy((PlaylistUiState) value, null, null, null, false, null, false, false, false, 383))) {
        }

      } else {
        while (!state.compareAndSet(value = state.getValue(),
                PlaylistUiState.copy((PlaylistUiState) value, null, null, null, true, null, false, false, false, 495))) {
        }

        // The songs are copied into a new list so the operation works on a fixed snapshot; the
        // original list is still handed to the result callback.
        var selectedSongs = currentState.songs;
        var songs = new ArrayList<>(selectedSongs);
        var operation = new PlaylistOperation(
                BacktrackitApp.databaseHelper, songs, viewModel.playlist, 5, false);
        var source = new ObservableCreate(2, operation);
        RxScheduler scheduler = RxSchedulers.get();
        new RxSubscriber2(source, 0, scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Q1_2(viewModel, 25, selectedSongs));
      }
    } else if (id == R.id.menu_item_clear) {
      // The query is cleared in the view model and in the SearchView's own text field, so the
      // field stays in step with the filter.
      viewModel.setSearchQuery("");
      var searchView = searchItem == null ? null : searchItem.getActionView();
      if (searchView instanceof SearchView realSearchView) {
        var textView = (android.widget.EditText) realSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
        textView.setText("");
        // The cursor is placed at the end of the now empty text, which is position 0.
        textView.setSelection(textView.length());
      }
      MutableStateFlow state;
      Object value;
      // The do-while re-reads viewModel.state on every attempt before comparing and setting.
      do {
        state = viewModel.state;
      } while (!state.compareAndSet(value = state.getValue(),
              PlaylistUiState.copy((PlaylistUiState) value, null, null, null, false, null, false, true, false, 127)));
    } else if (id == R.id.menu_item_sort) {
      var state = viewModel.state;
      var currentState = (PlaylistUiState) state.getValue();
      Object value;
      if (currentState.sorted) {
        // When already sorted, the groups and their order are replaced with an empty map and an
        // empty list.
        while (!state.compareAndSet(value = state.getValue(),
                PlaylistUiState.copy((PlaylistUiState) value, null, kotlin.collections.MapsKt.emptyMap(), kotlin.collections.CollectionsKt.emptyList(), false, null, false, false, false, 435))) {
        }
      } else {
        var songs = currentState.songs;
        List filteredAndSorted = kotlin.collections.CollectionsKt.sortedWith(
                (List) songs, new SongFilter(0, new SongComparator(1)));

        // Only the first song of the sorted list is checked: an empty list, or a first song with
        // bpm 0 or below, shows the toast instead of grouping.
        if (filteredAndSorted.isEmpty() || ((SongFile) filteredAndSorted.get(0)).bpm <= 0) {
          viewModel.startAction(new ToastMessage("Please scan the songs"));
        } else {

          // The groups map and their order list are written in the same copy, so the state never
          // holds one without the other.
          var groupedSongs = PlaylistViewModel.groupByBpm(filteredAndSorted);
          Map groups = (Map) groupedSongs.groups;
          List order = (List) groupedSongs.order;
          while (!state.compareAndSet(value = state.getValue(),
                  PlaylistUiState.copy((PlaylistUiState) value, null, groups, order, false, null, true, false, false, 435))) {
          }
        }
      }
    }

    // The superclass call runs for every item, including those handled above, and its result is
    // what this method returns.
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onSongAddedToPlaylist(SongFile addedSong, Playlist playlist) {
    // The state is updated before the add operation starts. The operation's result is delivered to
    // TaggedCallback on the main thread.
    var viewModel = this.viewModel;
    // The state is updated before the add operation starts, the same as the selecting branch of
    // the shuffle action.
    MutableStateFlow state;
    Object value;
    do {
      state = viewModel.state;
    } while (!state.compareAndSet(value = state.getValue(),
            PlaylistUiState.copy((PlaylistUiState) value, null, null, null, true, null, false, false, false, 495)));

    // The single added song is handed to PlaylistOperation with mode 4, while the shuffle action
    // passes a list with mode 5.
    var operation = new PlaylistOperation(
            BacktrackitApp.databaseHelper, addedSong, viewModel.playlist, 4);
    var source = new ObservableCreate(2, operation);
    RxScheduler scheduler = RxSchedulers.get();
    new RxSubscriber2(source, 0, scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TaggedCallback(8, viewModel));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
    super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
    // Only an OK result with this activity's request code counts; a fresh PlaylistActivity is
    // started for the same playlist and this one finishes, so the screen reloads.
    if (resultCode == RESULT_OK && requestCode == this.requestCode) {
      var intent = new Intent(this, PlaylistActivity.class);
      intent.putExtra("playlist", this.playlist);
      startActivity(intent);
      finish();
    }
  }
  public TextView messageView;

  public ProgressBar progressBar;

  /**
   * onActivityResult ignores any result whose request code is not 77.
   */
  public final int requestCode = 77;
}
