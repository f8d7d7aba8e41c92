package com.zallatix.backtrackit.objects;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A playlist's link to one of its songs, in the "songplaylist" table. songType 1 marks a
 * backing track (song_id is then a row of the "backingtracks" table), 0 a song of the device.
 */
@Keep
@DatabaseTable(tableName = "songplaylist")
public class SongPlaylist {
    public static final int TYPE_SONG = 0;
    public static final int TYPE_BACKING_TRACK = 1;

    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "playlist_id", foreign = true)
    public Playlist playlist;
    @DatabaseField(columnName = "song_id", foreign = true)
    public SongFile songFile;
    @DatabaseField(columnName = "song_type")
    public int songType;

    public SongPlaylist() {
    }

    public SongPlaylist(Playlist playlist, SongFile songFile, int songType) {
        this.playlist = playlist;
        this.songFile = songFile;
        this.songType = songType;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    /** The song with its id only (the link does not load it). */
    public SongFile getSongFile() {
        return songFile;
    }

    public int getSongType() {
        return songType;
    }
}
