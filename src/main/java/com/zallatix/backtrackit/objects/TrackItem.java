package com.zallatix.backtrackit.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.ui.list.TextFilter;

/**
 * An album of the user's songs (or the "All Tracks" entry of an artist, or a row of an artist's
 * page): ids, names, artwork, its artist and counts. Two are equal when album id and name are.
 */
@Keep
public class TrackItem implements TextFilter, Parcelable {
    public String albumId;
    public String albumName;
    public String artUrl;
    /** The album's artist, or on an artist's page the artist the row belongs to. */
    public BannerItem artist;
    public int trackCount;
    /** Its row type in TrackListAdapter: an album row (4) unless the list sets another. */
    public int viewType = 4;
    public boolean isFirst;
    /** The "All Tracks" entry of an artist: opens all the artist's tracks instead of one album. */
    public boolean allArtistTracks;

    public TrackItem() {
    }

    @Override
    public boolean filter(String text) {
        if (text == null) {
            return true;
        }
        String lower = text.toLowerCase();
        return SongFile.contains(albumName, lower) || (artist != null && artist.filter(text));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrackItem)) {
            return false;
        }
        TrackItem other = (TrackItem) o;
        return Chord.eq(albumId, other.albumId) && Chord.eq(albumName, other.albumName);
    }

    @Override
    public int hashCode() {
        return (albumId == null ? 0 : albumId.hashCode()) * 31 + (albumName == null ? 0 : albumName.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(dest, this);
    }

    public static final Parcelable.Creator<TrackItem> CREATOR = new JsonCreator<>(TrackItem.class);
}
