package app.observers;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import app.ui.SongListBaseActivity;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of a screen's background load, by kind. Kind 5: a SongListBaseActivity's
 * song list, which it stores before the screen builds its views; an error only hides the progress.
 */
public final class SubscriberCallback implements SingleObserver<Object> {
    public final int kind;
    public final Object target;

    public SubscriberCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default:
                SongListBaseActivity activity = (SongListBaseActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                activity.songFiles = (ArrayList) result;
                activity.initViews();
        }
    }

    @Override
    public void onError(Throwable error) {
        switch (kind) {
            default:
                Log.w("SongList", "loading songs failed", error);
                ((SongListBaseActivity) target).progressBar.setVisibility(View.GONE);
        }
    }
}
