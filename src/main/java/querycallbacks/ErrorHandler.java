package querycallbacks;

import androidx.appcompat.widget.SearchView;

import com.zallatix.backtrackit.activities.PlaylistActivity;

/**
 * Search field listener, by kind. Kind 4 filters PlaylistActivity's songs as the query is typed
 * or submitted.
 */
public final class ErrorHandler implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public ErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        PlaylistActivity activity = (PlaylistActivity) target;
        // The view model is null when the screen opened without a playlist.
        if (activity.viewModel != null) {
            activity.viewModel.setSearchQuery(newText == null ? "" : newText);
        }
        return true;
    }
}
