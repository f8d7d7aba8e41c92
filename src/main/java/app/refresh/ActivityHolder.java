/*
 * Pull-to-refresh listener that reloads a SongsListActivity's song list through its presenter.
 */
package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallatix.backtrackit.activities.songspage.SongsListActivity;

/**
 * Pull-to-refresh listener, by kind. Kind 19 reloads the songs list of SongsListActivity.
 */
public final class ActivityHolder implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ActivityHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a SongsListActivity, or this cast throws a ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((SongsListActivity) target).songsPresenter.refresh();
    }
}
