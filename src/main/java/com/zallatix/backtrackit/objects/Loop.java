package com.zallatix.backtrackit.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.ui.list.TextFilter;

/**
 * A saved A-B loop of a song: its name, its bounds (in beats when isByBeat, else the plain loop
 * bounds) and the song it belongs to (songId: the song's id, or for a backing track its numeric
 * trackID). Saved in the "loops" table; songFile is looked up when the loops are loaded.
 */
@Keep
@DatabaseTable(tableName = "loops")
public class Loop implements TextFilter, Parcelable {
    @DatabaseField(columnName = "id", generatedId = true)
    public int id;
    @DatabaseField
    public String name;
    @DatabaseField
    public int start;
    @DatabaseField
    public int end;
    @DatabaseField
    public boolean isByBeat;
    @DatabaseField
    public boolean isBackingTrack;
    @DatabaseField
    public int songId;
    /** The looped song (not a column). */
    public SongFile songFile;

    public Loop() {
    }

    @Override
    public boolean filter(String text) {
        if (text == null) {
            return true;
        }
        String lower = text.toLowerCase();
        return SongFile.contains(name, lower) || (songFile != null && songFile.filter(text));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(isByBeat ? 1 : 0);
        dest.writeInt(isBackingTrack ? 1 : 0);
        dest.writeInt(songId);
        dest.writeParcelable(songFile, flags);
    }

    public static final Parcelable.Creator<Loop> CREATOR = new Parcelable.Creator<Loop>() {
        @Override
        public Loop createFromParcel(Parcel source) {
            Loop loop = new Loop();
            loop.id = source.readInt();
            loop.name = source.readString();
            loop.start = source.readInt();
            loop.end = source.readInt();
            loop.isByBeat = source.readInt() != 0;
            loop.isBackingTrack = source.readInt() != 0;
            loop.songId = source.readInt();
            loop.songFile = source.readParcelable(SongFile.class.getClassLoader());
            return loop;
        }

        @Override
        public Loop[] newArray(int size) {
            return new Loop[size];
        }
    };
}
