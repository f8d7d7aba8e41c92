package search;

import androidx.appcompat.widget.SearchView;

import searchview.QueryTextListener;

/**
 * Hands a toolbar SearchView's text to a screen (kind 3: the playlists list) as it changes and
 * when it is submitted.
 */
public final class QueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final QueryTextListener target;

    public QueryListener(int kind, QueryTextListener target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return target.onQuerySubmit(query);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return target.onQueryChange(newText);
    }
}
