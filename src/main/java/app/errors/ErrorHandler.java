package app.errors;

import android.util.Log;

import app.homepage.TrackListAdapter;

import com.zallatix.backtrackit.activities.ArtistPageActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Receives the artist page's list for ArtistPageActivity (kind 3): the All Tracks row, the
 * "Albums" header and the artist's albums (ArtistPageLoader mode 0); lists them and hides the
 * progress bar. A failed load only hides the progress bar.
 */
public final class ErrorHandler implements SingleObserver<Object> {
    public final int kind;
    public final ArtistPageActivity activity;

    public ErrorHandler(int kind, ArtistPageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object result) {
        activity.presenter = new TrackListAdapter((ArrayList) result, activity, 0);
        activity.recyclerView.setAdapter(activity.presenter);
        activity.setProgressVisible(false);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ArtistPageActivity", "Could not load the artist page", e);
        activity.setProgressVisible(false);
    }
}
