package com.zallatix.backtrackit.splittrack;

import androidx.appcompat.app.AppCompatActivity;

import app.homepage.SongListAdapter;

/**
 * The track splitter's song chooser: lists the device's songs (songAdapter) and filters them with
 * the search box. Only the members its callers use so far are here.
 */
public class SelectSongActivity extends AppCompatActivity {
    public SongListAdapter songAdapter;
    /** The storage permissions the song list needs. */
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};
    /** File name endings of the formats the splitter accepts; the first five are checked. */
    public static final String[] supportedExtensions = {"mp3", "wav", "flac", "m4a", "ogg"};
    /** The running song load, kept so it can be disposed. */
    public io.reactivex.disposables.Disposable disposable;
    public java.util.List songs;
    public android.widget.ListView songList;
    public android.view.View emptyView;
    public android.view.View progressView;

    public void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
