package com.zallatix.backtrackit.objects;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.ui.list.TextFilter;

/**
 * A song on the device (or, as the superclass of BackingTrack, a catalog track): its media store
 * id, tags and file path, and the key, tempo and beat grid the song analysis found. Saved in the
 * "songs" table; passed between screens as a Parcelable.
 */
@Keep
@DatabaseTable(tableName = "songs")
public class SongFile implements TextFilter, Parcelable {
    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /** The media store id for device songs; generated for rows that have none. */
    @DatabaseField(columnName = "id", generatedId = true, allowGeneratedIdInsert = true)
    public int id;
    @DatabaseField
    public String title;
    @DatabaseField
    public String artistName;
    @DatabaseField
    public String albumName;
    @DatabaseField
    public String albumId;
    @DatabaseField
    public String path;
    /** Length in milliseconds. */
    @DatabaseField
    public long duration;
    /** Detected tempo, 0 when unknown. */
    @DatabaseField
    public int bpm;
    /** Detected key such as "C#m", null or empty when unknown. */
    @DatabaseField
    public String key;
    /** Time of the first beat of the grid, negative when unknown. */
    @DatabaseField
    public float beatgridStartMs = -1f;
    /** Detected beat times in milliseconds, null when unknown. */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public float[] beatTimestampsMs;

    /** Position in the list shown (not saved). */
    public transient int listIndex;
    public transient boolean isChecked;
    public transient boolean inEditMode;

    public SongFile() {
    }

    public SongFile(int id, String title, String artistName, String albumName, String albumId, String path, long duration) {
        this.id = id;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.albumId = albumId;
        this.path = path;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    /** The album art's content uri (never null). */
    public Uri getAlbumArtId() {
        long album = 0;
        try {
            album = Long.parseLong(albumId);
        } catch (Exception e) {
            // no album id: the uri points at no art
        }
        return ContentUris.withAppendedId(ALBUM_ART_URI, album);
    }

    public String getAlbumArtIdString() {
        return getAlbumArtId().toString();
    }

    public float getBeatgridStartMs() {
        return beatgridStartMs;
    }

    public float[] getBeatTimestampsMs() {
        return beatTimestampsMs;
    }

    public void setBeatTimestampsMs(float[] beatTimestampsMs) {
        this.beatTimestampsMs = beatTimestampsMs;
    }

    /** Number of detected beats. */
    public int getBeatCount() {
        return beatTimestampsMs == null ? 0 : beatTimestampsMs.length;
    }

    /** The detected time of beat index, or -1 when there is none. */
    public float getBeatTimestampMs(int index) {
        if (beatTimestampsMs == null || index < 0 || index >= beatTimestampsMs.length) {
            return -1f;
        }
        return beatTimestampsMs[index];
    }

    /** True when the song has a steady grid: a known first beat and tempo. */
    public boolean hasQuantizedBeatGrid() {
        return beatgridStartMs >= 0f && bpm > 0;
    }

    /** Time of grid position index on the steady grid, or -1 when there is no grid. */
    public float getQuantizedBeatTimestampMs(int index) {
        if (!hasQuantizedBeatGrid() || index < 0) {
            return -1f;
        }
        return beatgridStartMs + index * 60000f / bpm;
    }

    /** Matches when the title, artist or album contains the text, ignoring case. */
    @Override
    public boolean filter(String text) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        String lower = text.toLowerCase();
        return contains(title, lower) || contains(artistName, lower) || contains(albumName, lower);
    }

    public static boolean contains(String value, String lowerText) {
        return value != null && value.toLowerCase().contains(lowerText);
    }

    /** Songs are the same song when their class, id and path agree. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        SongFile other = (SongFile) o;
        return id == other.id && (path == null ? other.path == null : path.equals(other.path));
    }

    @Override
    public int hashCode() {
        return 31 * id + (path == null ? 0 : path.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written as JSON, so every saved field travels. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<SongFile> CREATOR = new Parcelable.Creator<SongFile>() {
        @Override
        public SongFile createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), SongFile.class);
        }

        @Override
        public SongFile[] newArray(int size) {
            return new SongFile[size];
        }
    };
}
