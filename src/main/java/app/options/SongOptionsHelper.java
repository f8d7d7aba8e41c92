package app.options;

import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;

import app.ui.BacktrackitBaseActivity;

/**
 * Opens the options sheet of a song on a song list screen (album, artist and lyrics options,
 * no playlist).
 */
public final class SongOptionsHelper {
    public final BacktrackitBaseActivity activity;
    public final Object listener;

    public SongOptionsHelper(BacktrackitBaseActivity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show(SongFile songFile) {
        activity.showSongBottomSheet(songFile, (Playlist) null, true, true, false, true, false);
    }
}
