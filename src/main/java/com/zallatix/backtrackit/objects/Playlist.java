/*
 * A user playlist. ORMLite keeps its generated id and its title, lists filter it by title, and it
 * passes between screens through a parcel written field by field. Its identity rests on the id
 * alone.
 */
package com.zallatix.backtrackit.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.ui.list.TextFilter;

/**
 * A user playlist, saved in the "playlists" table; its songs are SongPlaylist link rows.
 */
@Keep
@DatabaseTable(tableName = "playlists")
public class Playlist implements TextFilter, Parcelable {
    @DatabaseField(columnName = "id", generatedId = true)
    public int mId;
    @DatabaseField
    public String title;
    /** The row shows its options button (not saved). */
    public transient boolean showMoreButton = true;

    public Playlist() {
    }

    public Playlist(String title) {
        this.title = title;
    }

    public int getId() {
        return mId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean filter(String text) {
        return text == null || SongFile.contains(title, text.toLowerCase());
    }

    /**
     * Two playlists are equal when their ids match, whatever their titles. A playlist not yet
     * saved keeps the int default 0, so all unsaved playlists equal each other.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Playlist && ((Playlist) o).mId == mId;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals.
        return mId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here (id, then title, then the button flag as 1 or 0) must match the reads
     * in CREATOR. showMoreButton travels in the parcel even though the table does not store it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(title);
        dest.writeInt(showMoreButton ? 1 : 0);
    }

    public static final Parcelable.Creator<Playlist> CREATOR = new Parcelable.Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel source) {
            Playlist playlist = new Playlist();
            playlist.mId = source.readInt();
            playlist.title = source.readString();
            playlist.showMoreButton = source.readInt() != 0;
            return playlist;
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };
}
