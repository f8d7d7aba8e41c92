/*
 * Takes the result of an RxJava Single holding an album's songs and installs it in
 * AlbumPageActivity by storing the list, building a TrackListAdapter over it and hiding the
 * progress bar. On failure it only logs and hides the progress bar.
 */
package app.callbacks;

import android.util.Log;

import app.homepage.TrackListAdapter;

import com.zallatix.backtrackit.activities.AlbumPageActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Receives an album's songs for AlbumPageActivity (kind 2): keeps them, lists them and hides the
 * progress bar.
 */
public final class SongListCallback implements SingleObserver<Object> {
    public final int kind;
    public final AlbumPageActivity activity;

    public SongListCallback(int kind, AlbumPageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be an ArrayList, or this cast throws ClassCastException.
        ArrayList songs = (ArrayList) result;
        activity.songs = songs;
        activity.presenter = new TrackListAdapter(songs, activity, 0);
        activity.recyclerView.setAdapter(activity.presenter);
        activity.setProgressVisible(false);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("AlbumPageActivity", "Could not load the album's songs", e);
        // The activity's songs and adapter stay as they were.
        activity.setProgressVisible(false);
    }
}
