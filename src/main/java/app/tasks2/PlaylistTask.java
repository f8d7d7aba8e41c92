/*
 * Runs one of two playlist jobs on a worker thread: kind 0 deletes a playlist together with its
 * song links, and any other kind loads the playlist's songs in link order, resolving each link to
 * either a backing track or a plain song file.
 */
package app.tasks2;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.SongPlaylist;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlaylistTask implements Callable {
    /**
     * 0 deletes the playlist; every other value loads its songs.
     */
    public final int kind;
    public final Playlist playlist;
    public final AppRepository helper;

    public PlaylistTask(AppRepository helper, Playlist playlist, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.playlist = playlist;

    }

    @Override
    public final Object call() throws SQLException {
        int deleteResult;
        switch (kind) {
            case 0:
                try {
                    // The song links are deleted by playlist_id whatever the delete count was, so
                    // links go even when no playlist row was removed.
                    deleteResult = helper.getPlaylistDao().delete(this.playlist);
                    helper.getSongPlaylistDao().delete(helper.getSongPlaylistDao().queryForEq("playlist_id", this.playlist.mId));
                    // Returns the deleted playlist only when exactly one row was removed.
                    // Otherwise it returns null, the same as on android.database.SQLException.
                    if (deleteResult == 1) {
                        return this.playlist;
                    }
                } catch (android.database.SQLException e) {
                    e.printStackTrace();
                    return null;
                }
                return null;
            default:
                ArrayList<SongFile> data = new ArrayList<>();
                // Join rows and plain song files are read through the global
                // BacktrackitApp.databaseHelper, while backing tracks are looked up through
                // helper.
                for (SongPlaylist each : (List<SongPlaylist>) BacktrackitApp.databaseHelper.getSongPlaylistDao().queryForEq("playlist_id", this.playlist.mId)) {
                    ArrayList matches = new ArrayList<>();
                    // Song type 1 resolves the id as a backing track and flags it showAsRow. Every
                    // other type matches SongFile rows on id.
                    if (each.getSongType() == 1) {
                        BackingTrack backingTrack = AppRepository.getBackingTrackById(helper, each.getSongFile().getId());
                        if (backingTrack != null) {
                            backingTrack.showAsRow = true;
                            matches.add(backingTrack);
                        }
                    } else {
                        matches.addAll(BacktrackitApp.databaseHelper.getSongFileDao().queryForEq("id", Integer.valueOf(each.getSongFile().getId())));
                    }
                    // Links whose target is missing are skipped, so the list can be shorter than
                    // the link count, and only the first match is used.
                    if (!matches.isEmpty()) {
                        data.add((SongFile) matches.get(0));
                    }
                }
                return data;
        }
    }
}
