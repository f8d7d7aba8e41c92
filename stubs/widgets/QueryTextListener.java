package widgets;

import androidx.appcompat.widget.SearchView;

/**
 * Search box listener: filterSongs is handed each change of the query text.
 */
public interface QueryTextListener extends SearchView.OnQueryTextListener {
    boolean filterSongs(String query);

    @Override
    default boolean onQueryTextChange(String newText) {
        return filterSongs(newText);
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
