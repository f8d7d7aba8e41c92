package com.zallatix.backtrackit.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * Parcelable creator for the model classes that travel between screens as their JSON: write with
 * write(dest, item), read back with this creator.
 */
public final class JsonCreator<T> implements Parcelable.Creator<T> {
    public static final Gson GSON = new Gson();
    public final Class<T> type;

    public JsonCreator(Class<T> type) {
        this.type = type;
    }

    public static void write(Parcel dest, Object item) {
        dest.writeString(GSON.toJson(item));
    }

    @Override
    public T createFromParcel(Parcel source) {
        return GSON.fromJson(source.readString(), type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(type, size);
    }
}
