package widget;

import androidx.appcompat.widget.SearchView;

/**
 * appcompat SearchView's OnQueryTextListener under the app's name.
 */
public interface QueryTextListener extends SearchView.OnQueryTextListener {
}
