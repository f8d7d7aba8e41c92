package app.homepage;

import android.widget.ListAdapter;

/**
 * The adapter a song-list screen shows its songs through (SongListAdapter).
 */
public interface ContentPresenter extends ListAdapter {
}
