/*
 * Lists the saved playlists in a vertical RecyclerView, loading them with PlaylistsQuery on a
 * background scheduler and handing the result to TaggedCallback on the main thread. It implements
 * the list, search and playlist-action interfaces, so the adapter, search view and dialogs call
 * back into it. Selecting a playlist opens PlaylistActivity; opening one shows a
 * PlaylistOptionsFragment; a deletion removes the matching row and refreshes the subtitle count.
 * Search text from the toolbar filters the adapter through setFilterText.
 */
package com.zallatix.backtrackit.activities;

import analytics.Analytics;
import analytics.MessageHelper;

import rxsources.ObservableCreate;

import rxoperators.RxSubscriber2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.support.BackingTrackPageListener;
import app.support.TaggedCallback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homepage.ItemListener;
import app.homepage.TrackListAdapter;

import app.ui.PlaylistDialogClickListener;
import app.ui.BacktrackitBaseActivity;

import search.QueryListener;

import data.PlaylistsQuery;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Playlist;

import java.util.List;

import app.ui3.Browser;
import app.ui3.PlaylistActions;
import app.ui3.PlaylistOptionsFragment;

import searchview.QueryTextListener;

import app.ui.list.TextFilter;

import rxthreads.RxScheduler;
import rxthreads.RxSchedulers;

import app.window.WindowUtil;

public class PlaylistsActivity
        extends BacktrackitBaseActivity
        implements ItemListener, QueryTextListener, PlaylistActions, BackingTrackPageListener {
  public RecyclerView recyclerView;
  public View emptyView;
  public TrackListAdapter playlistAdapter;
  public AlertDialog menuSlot, footerSlot, dialogSlot;
  public TextView emptyTextView;
  public ProgressBar progressBar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_playlists);
    super.onCreate(savedInstanceState);
    Log.d("PlaylistsActivity: ", "onCreate");

    // Toolbar
    var toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
    Browser.applyInsets(findViewById(R.id.content_parent));
    Browser.applyTopInset(toolbar);

    emptyView = findViewById(R.id.empty_text_and_list);
    recyclerView = findViewById(R.id.recycler_view);

    // Orientation 1 is LinearLayoutManager.VERTICAL, and the divider takes its orientation from
    // the layout manager, so the two stay matched.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
    recyclerView.setLayoutManager(layoutManager);
    var dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());

    recyclerView.addItemDecoration(dividerItemDecoration);

    // progressBar must be found before loadPlaylists, because setLoading shows it at once.
    progressBar = findViewById(R.id.progress_bar);
    emptyTextView = findViewById(R.id.message_view);

    loadPlaylists();

    var addButton = (FloatingActionButton) findViewById(R.id.add_playlist_fab);
    addButton.setOnClickListener(new PlaylistDialogClickListener(this, 0));

    // If the action bar is null, the NullPointerException is caught and onCreate continues without
    // the up button or title.
    try {
      var actionBar = getSupportActionBar();
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle("Playlists");
    } catch (Exception ignored) {
    }

    TaggedCallback.getInstance(this).loadDefaultInterstitial(this, this, "Playlists");

    Analytics.logEvent(this, "Open Playlists");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_playlists, menu);

    var searchMenuItem = menu.findItem(R.id.menu_item_action_search);
    // The SearchView passes query text to QueryListener, which reaches onQueryChange and
    // onQuerySubmit through this activity's QueryTextListener role.
    var searchView = (SearchView) searchMenuItem.getActionView();

    if (searchView != null) {
      searchView.setMaxWidth(2129960);

      searchView.setOnQueryTextListener(new QueryListener(3, this));
    }

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Shows progress, then runs PlaylistsQuery. Its result is handled by TaggedCallback on
   * the main thread.
   */
  public final void loadPlaylists() {
    setLoading(true);

    var query = new PlaylistsQuery(1);
    var source = new ObservableCreate(2, query);
    RxScheduler scheduler = RxSchedulers.get();
    new RxSubscriber2(source, 0, scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new TaggedCallback(4, this));
  }

  public final void setLoading(boolean isLoading) {
    // Any exception, such as a progressBar that has not been assigned yet, is swallowed so loading
    // state changes never crash the screen.
    try {
      progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    } catch (Exception ignored) {
    }
  }

  public final void updateTitle(int count) {
    // Example: 0 clears the subtitle, 1 gives "1 playlist" and 5 gives "5 playlists".
    if (count == 0) {
      getSupportActionBar().setSubtitle("");
    } else if (count == 1) {
      getSupportActionBar().setSubtitle("1 playlist");
    } else {
      getSupportActionBar().setSubtitle(count + " playlists");
    }
  }

  @Override
  public final void showEmptyView() {
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void hideEmptyView() {
    emptyView.setVisibility(View.GONE);
  }

  /**
   * A null deletedPlaylist stands for a failed deletion and only shows the error toast.
   */
  public static void onPlaylistDeleted(PlaylistsActivity activity, Playlist deletedPlaylist) {
    if (deletedPlaylist != null) {
      var itemListAdapter = activity.playlistAdapter;
      // Rows are matched by mId; the loop breaks right after removing the first match, so the list
      // is not iterated again after it changes and only one row is removed even if ids repeat.
      for (TextFilter obj : (List<TextFilter>) itemListAdapter.items) {
        if (obj instanceof Playlist
                && deletedPlaylist.mId == ((Playlist) obj).mId) {

          // The row is removed from both visibleItems and items, so the filtered view and the full
          // list stay consistent.
          itemListAdapter.visibleItems.remove(obj);
          itemListAdapter.items.remove(obj);
          itemListAdapter.notifyDataSetChanged();
          break;
        }
      }

      // The count is read after removal; at 0 the empty message is shown, and the subtitle is
      // refreshed for any count.
      var newItemCount = activity.playlistAdapter.getItemCount();
      if (newItemCount == 0) {
        activity.emptyTextView.setVisibility(View.VISIBLE);
      }
      activity.updateTitle(newItemCount);
    } else {
      MessageHelper.showToast(activity, 0, activity.getString(R.string.playlist_delete_error));
    }

  }

  @Override
  public final void hideEmptyList() {
    emptyView.setVisibility(View.GONE);
  }

  @Override
  public final void onPlaylistOpened(Playlist playlist) {
    var playlistDetailsFragment = new PlaylistOptionsFragment();
    var bundle = new Bundle();
    // The playlist is passed to the fragment under the same "playlist" key that PlaylistActivity
    // reads from its Intent.
    bundle.putParcelable("playlist", playlist);

    playlistDetailsFragment.setArguments(bundle);

    var fragmentManager = z0();
    playlistDetailsFragment.show(fragmentManager, "playlistdialog");
  }

  @Override
  public final void onPlaylistSelected(Playlist playlist) {
    Intent intent = new Intent(this, PlaylistActivity.class);
    // PlaylistActivity.onCreate reads this "playlist" extra and shows its empty message if it is
    // absent.
    intent.putExtra("playlist", playlist);
    startActivity(intent);
  }

  @Override
  public final boolean onQueryChange(String query) {
    // Query text that arrives while no adapter is set is ignored.
    if (playlistAdapter != null) {
      playlistAdapter.setFilterText(query);
    }
    return true;
  }

  @Override
  public final boolean onQuerySubmit(String query) {
    // A submitted query filters the same way as a changed one.
    if (playlistAdapter != null) {
      playlistAdapter.setFilterText(query);
    }
    return true;
  }


}
