package data;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.Playlist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads the user's playlists from the database (kind 1: all of them, in stored order).
 */
public final class PlaylistsQuery implements Callable<ArrayList<Playlist>> {
    public final int kind;

    public PlaylistsQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public ArrayList<Playlist> call() throws Exception {
        List<Playlist> playlists = BacktrackitApp.databaseHelper.getPlaylistDao().queryForAll();
        return new ArrayList<>(playlists);
    }
}
