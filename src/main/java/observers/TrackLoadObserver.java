package observers;

import java.util.ArrayList;
import java.util.List;

import app.homepage.TrackListAdapter;
import app.ui.PreviewActivity;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the rows prepared by TrackListAdapter.loadTracks and puts them in the adapter on the
 * activity's main thread, keeping the list's downloaded-only filter.
 */
public final class TrackLoadObserver implements SingleObserver<Object> {
    public TrackListAdapter adapter;
    public ArrayList tracks;
    public PreviewActivity activity;
    public boolean downloadedOnly;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object result) {
        List rows = (List) result;
        activity.runOnUiThread(() -> {
            adapter.items.clear();
            adapter.items.addAll(rows);
            // The list keeps its current filter: setDownloadedOnly(activity, true) shows every row.
            adapter.setDownloadedOnly(activity, !adapter.downloadedOnly);
        });
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
