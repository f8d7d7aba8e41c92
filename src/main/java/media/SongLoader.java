package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.google.android.gms.internal.measurement.Q1_2;
import com.j256.ormlite.dao.Dao;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.SongFile;

import org.json.JSONArray;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Reads the music files on the device from the media store, one SongFile each, in title order.
 * Without the permission to read audio the list is empty. getDeviceSongs adds the audio files of the
 * folders chosen in the settings, and syncSongs gives them all as rows of the songs table.
 */
public final class SongLoader {

    private static final String[] COLUMNS = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION
    };

    /** The endings of the audio files taken from the chosen folders. */
    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".wav", ".m4a", ".aac", ".flac", ".ogg", ".opus"};

    private SongLoader() {
    }

    public static List getSongs(Context context) {
        ArrayList<SongFile> songs = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC")) {
            if (cursor == null) {
                return songs;
            }
            while (cursor.moveToNext()) {
                songs.add(new SongFile(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        String.valueOf(cursor.getLong(4)), cursor.getString(5), cursor.getLong(6)));
            }
        } catch (SecurityException e) {
            Log.w("SongLoader", "No permission to read the device's music", e);
        }
        return songs;
    }

    /**
     * The media store's songs, then the audio files in the chosen folders (and their subfolders)
     * that the media store does not list, titled by file name.
     */
    public static List<SongFile> getDeviceSongs(Context context) {
        List<SongFile> songs = getSongs(context);
        Set<String> paths = new HashSet<>();
        for (SongFile song : songs) {
            paths.add(song.path);
        }
        try {
            JSONArray folders = new JSONArray(Q1_2.n(context).m());
            for (int i = 0; i < folders.length(); i++) {
                addFolderSongs(new File(folders.getString(i)), paths, songs);
            }
        } catch (Exception e) {
            Log.w("SongLoader", "Could not read the chosen folders", e);
        }
        return songs;
    }

    private static void addFolderSongs(File folder, Set<String> paths, List<SongFile> songs) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                addFolderSongs(file, paths, songs);
            } else if (isAudio(name) && paths.add(file.getAbsolutePath())) {
                songs.add(new SongFile(0, name.substring(0, name.lastIndexOf('.')), null, null, null,
                        file.getAbsolutePath(), 0));
            }
        }
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : AUDIO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device's songs as rows of the songs table: a song already stored (by path) comes as its
     * row, with its analysis and edits; a new one gets a row (media store songs keep their id).
     */
    public static List<SongFile> syncSongs(Context context) throws SQLException {
        Dao<SongFile, Integer> dao = BacktrackitApp.databaseHelper.getSongDao();
        List<SongFile> rows = new ArrayList<>();
        for (SongFile song : getDeviceSongs(context)) {
            List<SongFile> stored = dao.queryForEq("path", song.path);
            if (stored.isEmpty()) {
                dao.createOrUpdate(song);
                rows.add(song);
            } else {
                rows.add(stored.get(0));
            }
        }
        return rows;
    }
}
