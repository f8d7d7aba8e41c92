package com.zallatix.backtrackit.chordslooper.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.zallatix.backtrackit.data.DownloadableItem;

/**
 * One downloadable set of chord recordings of a sound pack (its minor or its major chords): a zip
 * that DownloadService fetches, named by its id.
 */
public class ChordSounds implements DownloadableItem {
    public static final Parcelable.Creator<ChordSounds> CREATOR = new ParcelCreator(7);

    public String id;
    public String title;
    public String url;
    public int fileLength;

    public ChordSounds() {
    }

    public ChordSounds(String id, String title, String url, int fileLength) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.fileLength = fileLength;
    }

    public ChordSounds(Parcel parcel) {
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.url = parcel.readString();
        this.fileLength = parcel.readInt();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String getDownloadId() {
        return id;
    }

    @Override
    public String getDownloadTitle() {
        return title;
    }

    @Override
    public String getFileDownloadUrl() {
        return url;
    }

    @Override
    public String getDownloadFileName() {
        return id;
    }

    @Override
    public int getDownloadFileLength() {
        return fileLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(fileLength);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChordSounds)) {
            return false;
        }
        ChordSounds sounds = (ChordSounds) other;
        return java.util.Objects.equals(id, sounds.id) && java.util.Objects.equals(title, sounds.title)
                && java.util.Objects.equals(url, sounds.url) && fileLength == sounds.fileLength;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, title, url, fileLength);
    }
}
