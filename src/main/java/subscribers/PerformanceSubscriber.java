package subscribers;

import android.util.Log;

import app.ui.list.EmptyFilter;

import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.data.BackingTrackPerformancesResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that hands a loaded result to a screen. Kind 3: the backing track page's
 * performances, shown as one "Track Performances" row at the end of its list.
 */
public final class PerformanceSubscriber implements Observer<Object> {
    public final int kind;
    public final Object target;
    /** The row this observer added, refreshed in place when a later result arrives. */
    public EmptyFilter row;

    public PerformanceSubscriber(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object value) {
        switch (kind) {
            case 3: {
                BackingTrackPageActivity activity = (BackingTrackPageActivity) target;
                BackingTrackPerformancesResponse response = (BackingTrackPerformancesResponse) value;
                if (activity.adapter == null || response.performances == null || response.performances.isEmpty()) {
                    return;
                }
                if (row == null) {
                    row = new EmptyFilter();
                    activity.adapter.addItem(row);
                }
                row.items = response.performances;
                activity.adapter.notifyDataSetChanged();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w("PerformanceSubscriber", "Loading failed", e);
    }

    @Override
    public void onComplete() {
    }
}
