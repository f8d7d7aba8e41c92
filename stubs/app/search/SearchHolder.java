package app.search;

import android.database.Cursor;

import androidx.appcompat.widget.SearchView;

/**
 * Stand-in for appcompat's suggestion popup of a search view, as the app reaches it: the list view
 * it shows (selectionHolder, null before the popup opens).
 */
public class SearchHolder {

    public ListSelectionHolder selectionHolder;

    /**
     * Stand-in for SearchView's internal "suggestion selected" step: puts the chosen suggestion's
     * text into the query field without submitting it.
     */
    public static void selectSuggestion(SearchView searchView, int position) {
        if (searchView.getSuggestionsAdapter() == null) {
            return;
        }
        Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
        if (cursor == null || !cursor.moveToPosition(position)) {
            return;
        }
        int column = cursor.getColumnIndex("suggest_text_1");
        if (column >= 0) {
            searchView.setQuery(cursor.getString(column), false);
        }
    }
}
