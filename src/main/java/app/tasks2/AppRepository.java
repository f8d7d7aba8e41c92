package app.tasks2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.CachedAPIResponse;
import com.zallatix.backtrackit.objects.Loop;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.SongPlaylist;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's database helper (ORMLite over SQLite, "backtrackit.db"): the device songs with their
 * analysis, playlists and their song links, saved backing tracks (favorites and the ones loops
 * or playlists use), loops, split tracks and cached catalog responses.
 */
public class AppRepository extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "backtrackit.db";
    public static final int DATABASE_VERSION = 1;
    public static final Class<?>[] TABLES = {
            SongFile.class, BackingTrack.class, Playlist.class, SongPlaylist.class, Loop.class,
            CachedAPIResponse.class
    };
    /** The split tracks' table class, looked up by name. */
    public static final String SPLIT_TRACK_RESULT = "com.zallatix.backtrackit.splittrack.SplitTrackResult";

    public AppRepository(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
            TableUtils.createTableIfNotExists(connectionSource, splitTrackResultClass());
        } catch (SQLException e) {
            Log.e("AppRepository", "Could not create the tables", e);
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }

    public <T> Dao<T, Object> dao(Class<T> type) {
        try {
            return getDao(type);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device songs. */
    @SuppressWarnings("unchecked")
    public Dao<SongFile, Integer> getDao() {
        return (Dao) dao(SongFile.class);
    }

    public Dao<SongFile, Integer> getSongDao() {
        return getDao();
    }

    public Dao<SongFile, Integer> getSongFileDao() {
        return getDao();
    }

    @SuppressWarnings("unchecked")
    public Dao<BackingTrack, Integer> getBackingTrackDao() {
        return (Dao) dao(BackingTrack.class);
    }

    @SuppressWarnings("unchecked")
    public Dao<Playlist, Integer> getPlaylistDao() {
        return (Dao) dao(Playlist.class);
    }

    @SuppressWarnings("unchecked")
    public Dao<SongPlaylist, Integer> getSongPlaylistDao() {
        return (Dao) dao(SongPlaylist.class);
    }

    @SuppressWarnings("unchecked")
    public Dao<Loop, Integer> getLoopDao() {
        return (Dao) dao(Loop.class);
    }

    public static Class<?> splitTrackResultClass() {
        try {
            return Class.forName(SPLIT_TRACK_RESULT);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The saved split tracks (SplitTrackResult rows). */
    @SuppressWarnings("unchecked")
    public Dao getSplitTrackDao() {
        return dao(splitTrackResultClass());
    }

    /** The saved backing track with database id, or null. */
    public static BackingTrack getBackingTrackById(AppRepository helper, int id) {
        try {
            return helper.getBackingTrackDao().queryForId(id);
        } catch (SQLException e) {
            return null;
        }
    }

    /** The saved row of the track with this catalog id, or null. */
    public BackingTrack getBackingTrackByTrackId(String trackID) throws SQLException {
        if (trackID == null) {
            return null;
        }
        List<BackingTrack> rows = getBackingTrackDao().queryForEq("trackID", trackID);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Saves the track as the one row of its trackID (its id becomes that row's id). A saved
     * favorite stays a favorite.
     */
    public synchronized void saveBackingTrack(BackingTrack track) throws SQLException {
        BackingTrack saved = getBackingTrackByTrackId(track.trackID);
        if (saved == null) {
            track.id = 0;
            getBackingTrackDao().create(track);
        } else {
            track.id = saved.id;
            boolean favorite = track.isFavorite;
            track.isFavorite = favorite || saved.isFavorite;
            getBackingTrackDao().update(track);
            track.isFavorite = favorite;
        }
    }

    /** Saves the track marked as a favorite. */
    public void saveFavorite(BackingTrack track) {
        track.isFavorite = true;
        try {
            saveBackingTrack(track);
        } catch (SQLException e) {
            Log.e("AppRepository", "Could not save the favorite", e);
        }
    }

    public void saveTrack(BackingTrack track) {
        saveFavorite(track);
    }

    /** Whether the track is one of the favorites. */
    public Boolean findTrack(BackingTrack track) {
        try {
            BackingTrack saved = getBackingTrackByTrackId(track.trackID);
            return saved != null && saved.isFavorite;
        } catch (SQLException e) {
            return false;
        }
    }

    /** Takes the track out of the favorites (the row stays for loops and playlists). */
    public boolean removeFavorite(BackingTrack track) throws SQLException {
        BackingTrack saved = getBackingTrackByTrackId(track.trackID);
        if (saved == null) {
            return false;
        }
        saved.isFavorite = false;
        return getBackingTrackDao().update(saved) == 1;
    }

    /** The favorite backing tracks, newest last. */
    public List<BackingTrack> getFavorites() throws SQLException {
        return getBackingTrackDao().queryForEq("isFavorite", true);
    }

    /**
     * Adds the songs at the end of the playlist. Backing tracks are saved first; device songs
     * get their row if they have none. Callers don't declare the database's checked exception, so
     * a failure comes out as android's unchecked one.
     */
    public synchronized void addSongsToPlaylist(Playlist playlist, List<SongFile> songs) {
        try {
            for (SongFile song : songs) {
                int type;
                if (song instanceof BackingTrack) {
                    saveBackingTrack((BackingTrack) song);
                    type = SongPlaylist.TYPE_BACKING_TRACK;
                } else {
                    getSongFileDao().createOrUpdate(song);
                    type = SongPlaylist.TYPE_SONG;
                }
                getSongPlaylistDao().create(new SongPlaylist(playlist, song, type));
            }
        } catch (SQLException e) {
            throw new android.database.SQLException(e.getMessage(), e);
        }
    }

    /** All saved loops with their songs looked up (loops whose song is gone are left out). */
    public List<Loop> getLoops() throws SQLException {
        ArrayList<Loop> loops = new ArrayList<>();
        for (Loop loop : getLoopDao().queryForAll()) {
            if (loop.isBackingTrack) {
                loop.songFile = getBackingTrackByTrackId(String.valueOf(loop.songId));
            } else {
                loop.songFile = getSongFileDao().queryForId(loop.songId);
            }
            if (loop.songFile != null) {
                loops.add(loop);
            }
        }
        return loops;
    }
}
