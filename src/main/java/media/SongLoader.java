package media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.zallatix.backtrackit.objects.SongFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the music files on the device from the media store, one SongFile each, in title order.
 * Without the permission to read audio the list is empty.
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
}
