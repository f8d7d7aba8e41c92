/*
 * Carries the settings of one split job (song title, source audio path, preview flag, stem preset
 * and image) from the caller to SplitTrackService as an Intent extra. The Parcel constructor and
 * writeToParcel are a matched pair, and any field added to one must be added to the other at the
 * same position.
 */
package com.zallatix.backtrackit.splittrack;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.parcel2.ParcelCreator;

@Keep
public class SplitTrackRequest implements Parcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel, for example when
     * SplitTrackService takes the "request" extra out of its Intent.
     */
    public static final Creator<SplitTrackRequest> CREATOR = new ParcelCreator(1);
    /**
     * The stem presets. SplitTrackService.handleSplit turns "6stems" into 6 and "4stems" into 4;
     * anything else, including null or "2stems", becomes 2.
     */
    public static final String STEMS_2 = "2stems";
    public static final String STEMS_4 = "4stems";
    public static final String STEMS_6 = "6stems";
    public String filePath;
    public String image;
    public boolean preview;
    public String songTitle;
    public String stems;

    public SplitTrackRequest(String songTitle, String filePath, boolean preview, String stems, String image) {
        this.songTitle = songTitle;
        this.filePath = filePath;
        this.preview = preview;
        this.stems = stems;
        this.image = image;
    }

    /**
     * Reads in exactly the order writeToParcel writes: title, path, preview byte, stems, image.
     * Changing the order on one side alone shifts every later field.
     */
    public SplitTrackRequest(Parcel parcel) {
        this.songTitle = parcel.readString();
        this.filePath = parcel.readString();
        // Any non-zero byte reads as true. writeToParcel only ever writes 1 or 0.
        this.preview = parcel.readByte() != (byte) 0;
        this.stems = parcel.readString();
        this.image = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SplitTrackRequest{songTitle='");
        builder.append(this.songTitle);
        builder.append('\'');
        builder.append(", filePath='");
        builder.append(this.filePath);
        builder.append('\'');
        builder.append(", preview=");
        builder.append(this.preview);
        builder.append(", stems='");
        builder.append(this.stems);
        builder.append('\'');
        builder.append(", image='");
        builder.append(this.image);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.songTitle);
        parcel.writeString(this.filePath);
        // The boolean goes into the parcel as a single byte, because it is read back with
        // readByte.
        parcel.writeByte(this.preview ? (byte) 1 : (byte) 0);
        parcel.writeString(this.stems);
        parcel.writeString(this.image);
    }
}
