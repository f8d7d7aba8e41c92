package com.zallatix.backtrackit.splittrack;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.objects.SongFile;

import app.handlers2.DelegatingHandler;
import app.homepage.SongListAdapter;
import app.homepage.SongSelectionListener;
import app.music.DispatchHolder;
import app.rxops.ScheduledSource;
import app.ui.NoOpClickListener;
import app.ui.SourceLoaderCallable;
import scheduling.SchedulerProvider;
import sources.CallableSource;
import workers.WorkerSchedulers;

/**
 * The track splitter's song chooser: lists the device's songs (songAdapter), filters them with the
 * search box, and hands the tapped song's file back to SplitTrackActivity as the "filePath" extra.
 * It shows the song picker's layout without its selection bar.
 */
public class SelectSongActivity extends AppCompatActivity implements SongSelectionListener {
    public SongListAdapter songAdapter;
    /** The storage permissions the song list needs. */
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
    /** File name endings of the formats the splitter accepts; the first five are checked. */
    public static final String[] supportedExtensions = {"mp3", "wav", "flac", "m4a", "ogg"};
    /** The running song load, kept so it can be disposed. */
    public io.reactivex.disposables.Disposable disposable;
    public java.util.List songs;
    public ListView songList;
    public View emptyView;
    public View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_songs);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Select a Song");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.selection_bar).setVisibility(View.GONE);
        songList = findViewById(R.id.song_list);
        emptyView = findViewById(R.id.list_container);
        progressView = findViewById(R.id.progress_view);
        progressView.setOnClickListener(new NoOpClickListener());
        setProgressVisible(true);
        new ScheduledSource(new CallableSource(2, new SourceLoaderCallable(0)), 0, SchedulerProvider.defaultScheduler())
                .scheduleOn(WorkerSchedulers.SHARED)
                .subscribe(new DelegatingHandler(18, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_songs, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new DispatchHolder(5, this));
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

    /** A tapped row: its song is the one to split. */
    @Override
    public void onSongClicked(int position) {
        SongFile song = songAdapter.getItem(position);
        setResult(RESULT_OK, new Intent().putExtra("filePath", song.getPath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
