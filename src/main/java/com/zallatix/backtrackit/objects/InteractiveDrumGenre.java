/*
 * A drum genre row: lists filter it by name, and it passes between screens as its JSON through
 * JsonCreator.
 */
package com.zallatix.backtrackit.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.ui.list.TextFilter;

/**
 * A genre of interactive drum tracks.
 */
@Keep
public class InteractiveDrumGenre implements TextFilter, Parcelable {
    public String id;
    public String name;
    public String description;
    public String imageUrl;

    /**
     * A null text matches; otherwise the lowercased text must occur in the name, ignoring case,
     * and a null name never matches.
     */
    @Override
    public boolean filter(String text) {
        return text == null || SongFile.contains(name, text.toLowerCase());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(dest, this);
    }

    public static final Parcelable.Creator<InteractiveDrumGenre> CREATOR = new JsonCreator<>(InteractiveDrumGenre.class);
}
