/*
 * Carries one performance through an Android Parcel so it can pass between screens. writeToParcel
 * writes the four strings, then a 1 or 0 flag, then the musician's title, subtitle, image and url
 * only when the flag is 1. The Parcel constructor reads them back in that same order.
 */
package com.zallatix.backtrackit.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zallatix.backtrackit.objects.Musician;

import app.ui.list.TextFilter;

/**
 * A musician's video performance over a backing track (home page and track page sections): its
 * id, title, thumbnail, video link and the musician.
 */
@Keep
public class BackingTrackPerformance implements TextFilter, Parcelable {
    public static final Parcelable.Creator CREATOR = new BackingTrackPerformanceCreator();

    public String id;
    public String title;
    public String imageUrl;
    public String videoUrl;
    public Musician musician;

    public BackingTrackPerformance() {
    }

    public BackingTrackPerformance(Parcel parcel) {
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.imageUrl = parcel.readString();
        this.videoUrl = parcel.readString();
        // A flag of 0 leaves musician null, and getMusician then covers for it.
        if (parcel.readInt() != 0) {
            Musician m = new Musician();
            m.title = parcel.readString();
            m.subtitle = parcel.readString();
            m.imageUrl = parcel.readString();
            m.url = parcel.readString();
            this.musician = m;
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** The performing musician (an empty one when the server sent none). */
    public Musician getMusician() {
        // Builds a new empty Musician on each call while none is set, so changes made to the
        // returned object are not kept here.
        return musician != null ? musician : new Musician();
    }

    @Override
    public boolean filter(String text) {
        // Always false, so no text filter ever matches a performance.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(videoUrl);
        // The constructor reads in exactly this order. Any added field must go at the same spot in
        // both methods, or every later field is read wrongly.
        dest.writeInt(musician != null ? 1 : 0);
        if (musician != null) {
            dest.writeString(musician.title);
            dest.writeString(musician.subtitle);
            dest.writeString(musician.imageUrl);
            dest.writeString(musician.url);
        }
    }
}
