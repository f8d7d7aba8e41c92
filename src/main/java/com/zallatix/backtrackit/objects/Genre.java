package com.zallatix.backtrackit.objects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.ui.list.TextFilter;

/**
 * A catalog genre (or a musical key shown as one, isKey with musicKey): its id, name, image and
 * whether it has sub-genres. "favoriteTracks" is the id of the user's favorites.
 */
@Keep
public class Genre implements TextFilter, Parcelable {
    public String id;
    public String name;
    public String description;
    public String imageUrl;
    public boolean hasSubGenres;
    public boolean isKey;
    public String musicKey;

    public Genre() {
    }

    public Genre(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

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

    public static final Parcelable.Creator<Genre> CREATOR = new JsonCreator<>(Genre.class);
}
