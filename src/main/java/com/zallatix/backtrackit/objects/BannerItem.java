/*
 * An artist entry matched by name for text filtering, equality and hashing, so a set or list of
 * them holds each name once. Parcelling goes through JsonCreator in both directions: writeToParcel
 * writes it, and CREATOR reads it back.
 */
package com.zallatix.backtrackit.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.ui.list.TextFilter;

/**
 * An artist of the user's songs (name, artwork, how many songs).
 * Two are equal when their names are.
 */
@Keep
public class BannerItem implements TextFilter, Parcelable {
    public String name;
    public String albumArtId;
    public String imageUri;
    public int songCount;
    public int trackCount;

    public BannerItem() {
    }

    @Override
    public boolean filter(String filterText) {
        // No filter text matches every artist.
        if (filterText == null) {
            return true;
        }
        // Only the name is searched. The counts and images are never matched.
        String lower = filterText.toLowerCase();
        return SongFile.contains(name, lower);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BannerItem)) {
            return false;
        }
        // Counts and artwork are not compared, and two null names are equal. This matches
        // hashCode.
        String other = ((BannerItem) o).name;
        return name == null ? other == null : name.equals(other);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(dest, this);
    }

    public static final Parcelable.Creator<BannerItem> CREATOR = new JsonCreator<>(BannerItem.class);
}
