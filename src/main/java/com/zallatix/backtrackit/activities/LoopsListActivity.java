/*
 * Lists saved loops and plays them. onCreate sets up the toolbar and starts a LoopsRepository with
 * this activity as its listener. Tapping a loop opens a LoopOptionsFragment bottom sheet, while
 * the row's play action leads to playLoop. playLoop starts a downloaded backing track through
 * playBacking, or hands any other song file to MusicService for looped playback.
 */
package com.zallatix.backtrackit.activities;

import analytics.Analytics;
import analytics.MessageHelper;

import loops.LoopsRepository;
import app.homepage.ItemListener;
import app.homepage.TrackListAdapter;
import app.ui.BacktrackitBaseActivity;
import app.ui3.LoopActions;
import app.ui3.Browser;
import app.ui3.LoopOptionsFragment;
import app.window.WindowUtil;
import app.handlers2.DelegatingHandler;
import app.music.DispatchHolder;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Loop;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import java.util.ArrayList;

public class LoopsListActivity extends BacktrackitBaseActivity implements ItemListener, LoopActions {

    public RecyclerView loopsRecyclerView;
    public ProgressBar progressBar;
    public TextView emptyText;
    public LoopsRepository loopsPresenter;
    public TrackListAdapter loopsAdapter;
    public AlertDialog actionBarHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loops_list);

        super.onCreate(savedInstanceState);

        progressBar = findViewById(R.id.progress_bar);
        emptyText = findViewById(R.id.emptyTextView);
        loopsRecyclerView = findViewById(R.id.loopsRecyclerView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        D0(toolbar);
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.root_constraint_layout));
        Browser.applyTopInset(toolbar);
        try {
            C0().q(getString(R.string.loops));
            C0().m(true);
        } catch (Exception e) {
            // ignore
        }
        // The listener is set before load so the results have somewhere to go.
        loopsPresenter = new LoopsRepository(19, false);
        loopsPresenter.listener = this;
        loopsPresenter.load();
        Analytics.logEvent(this, "Open Loops List Page");
    }

    @Override
    public final void onLoopSelected(Loop loop) {
        LoopOptionsFragment bottomSheetDialog = new LoopOptionsFragment();
        Bundle bundle = new Bundle();
        // The loop travels to the bottom sheet as a Parcelable under the key "loop".
        bundle.putParcelable("loop", loop);
        bottomSheetDialog.setArguments(bundle);
        bottomSheetDialog.show(z0(), "dialog");
    }

    /** The row's play icon (LoopClickListener action 1 reports it under this name). */
    @Override
    public final void onLoopDeleted(Loop loop) {
        playLoop(loop);
    }

    @Override
    public final void playLoop(Loop loop) {
        try {
            // A backing track plays only if it is downloaded under getFilesDir and canBeAccessed;
            // otherwise a long toast appears.
            if (loop.songFile instanceof BackingTrack) {
                BackingTrack backingTrack = (BackingTrack) loop.songFile;
                if (backingTrack.isBackingTrackDownloaded(getFilesDir())
                        && ((BackingTrack) loop.songFile).canBeAccessed()) {
                    ArrayList<BackingTrack> tracks = new ArrayList<>();
                    tracks.add((BackingTrack) loop.songFile);
                    playBacking((BackingTrack) loop.songFile, tracks, loop);
                } else {
                    MessageHelper.showToast(this, Toast.LENGTH_LONG, getString(R.string.failed_to_load_backing_track));
                }
            } else {
                // For other files, the current song list is replaced by this one file under an
                // empty name, then the loop plays from start to end, with isByBeat passed through.
                ArrayList<SongFile> tracks = new ArrayList<>();
                tracks.add(loop.songFile);
                DelegatingHandler.getInstance().replaceSongs("", tracks);
                MusicService.startPlayLoop(this, loop.start, loop.end, loop.isByBeat, 0);
            }
        } catch (Exception e) {
            // Any exception, including one from the backing-track branch, shows the short "failed
            // to load recording" toast.
            MessageHelper.showToast(this, Toast.LENGTH_SHORT, getString(R.string.failed_to_load_recording));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_history_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (null != searchView) {
            // The large maximum width keeps the search field from being capped narrower than the
            // toolbar.
            searchView.setMaxWidth(2129960);
            // Code 3 selects the holder's query-text handling for this page.
            searchView.setOnQueryTextListener(new DispatchHolder(3, this));
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the page; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
