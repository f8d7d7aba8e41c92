/*
 * Lets the user pick songs, using a Playlist passed in the "playlist" extra. onCreate sets up the
 * toolbar and selection bar, shows a progress view, and starts a background load. That load is a
 * SourceLoaderCallable wrapped in CallableSource and ScheduledSource, run on
 * WorkerSchedulers.SHARED, with results delivered to a DelegatingHandler holding this activity.
 * updateSelectionCount keeps the count text and the selection bar's visibility in step with the
 * number picked. The options menu's search view forwards query text to a DispatchHolder.
 */
package com.zallatix.backtrackit.activities;

import app.ui.ActionClickListener;
import app.ui.NoOpClickListener;
import app.ui.SourceLoaderCallable;

import homepage.SelectionCallback;
import app.homepage.SongListAdapter;

import app.handlers2.DelegatingHandler;

import app.music.DispatchHolder;

import app.ui3.Browser;

import sources.CallableSource;
import app.rxops.ScheduledSource;
import workers.WorkerSchedulers;

import app.window.WindowUtil;

import scheduling.SchedulerProvider;
import scheduling.TaskScheduler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.j;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.Playlist;

import java.util.HashSet;

public class SelectSongsActivity extends j implements SelectionCallback {
   public static final int NO_SELECTION = 0;
   public Playlist playlist;
   public final HashSet selectedSongs = new HashSet<>();
   public SongListAdapter songAdapter;
   public ListView songList;
   public View progressView;
   public View selectionBar;
   public View listContainer;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(2131558462);

      Toolbar toolbar = findViewById(R.id.toolbar);
      D0(toolbar);

      // Apply system UI
      View rootView = findViewById(R.id.container);

      WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
      Browser.applyInsets(rootView);
      Browser.applyTopInset(toolbar);


      // Reading the parcelable is guarded; if it fails, playlist stays null.
      if (getIntent() != null) {
         try {
            playlist = getIntent().getParcelableExtra("playlist");
         } catch (Exception ignored) {
         }
      }

      selectionBar = findViewById(R.id.selection_bar);
      selectionBar.setOnClickListener(new ActionClickListener(2,
              this
      ));

      listContainer = findViewById(R.id.list_container);
      progressView = findViewById(R.id.progress_view);
      songList = (ListView) findViewById(R.id.song_list);

      // Toolbar title + back arrow
      try {
         // Title, initial count text and back arrow are set in one try block, so an exception in
         // one skips the rest without notice.
         C0().q("Select Songs");
         updateSelectionCount(NO_SELECTION);
         C0().m(true);
      } catch (Exception ignored) {
      }
      // Show progress until songs are loaded
      progressView.setOnClickListener(new NoOpClickListener());
      setProgressVisible(true);

      SourceLoaderCallable loader = new SourceLoaderCallable(
              0
      );
      CallableSource createObservable = new CallableSource(2, loader);

      TaskScheduler schedulerProvider = SchedulerProvider.defaultScheduler();
      ScheduledSource subscribeOnSubscriber =
              new ScheduledSource(createObservable, 0, schedulerProvider);

      subscribeOnSubscriber.scheduleOn(WorkerSchedulers.SHARED)
              .subscribe(new DelegatingHandler(4, this));
   }

   public final void setProgressVisible(boolean visible) {
      progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(2131689484, menu);
      MenuItem searchItem = menu.findItem(R.id.action_search);
      SearchView searchView = (SearchView) searchItem.getActionView();
      if (searchView != null) {
         searchView.setMaxWidth(2129960);
         searchView.setOnQueryTextListener(new DispatchHolder(4, this));
      }
      return true;
   }

   /**
    * The home (back arrow) item finishes the activity but is still passed on to the superclass.
    */
   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      if (id == android.R.id.home) {
         finish();
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * A count of 0 shows "No Song Selected", 1 shows "1 song", and any other value shows "N songs",
    * for example "3 songs". The selection bar is shown only for positive counts.
    */
   public final void updateSelectionCount(int count) {
      if (count == NO_SELECTION) {
         C0().p("No Song Selected");
      } else if (count == 1) {
         C0().p("1 song");
      } else {
         C0().p(count + " songs");
      }
      if (selectionBar != null) {
         selectionBar.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
      }
   }
}
