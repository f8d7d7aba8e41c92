package app.ui3;

import com.zallatix.backtrackit.objects.SongFile;

/**
 * Implemented by song list screens that redraw a song when its stored data changes and that
 * open the options for a song.
 */
public interface SongChangeListener {
    void onSongFileChanged(SongFile songFile);

    void onSongOptionsSelected(SongFile songFile);
}
