package com.zallatix.backtrackit.chordslooper.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A sound pack of the chords looper as the store lists it (from the server's GetSoundPacks
 * answer): its title, description, cover image, preview recording and the two downloads that
 * hold its minor and major chord recordings.
 */
public class SoundPack implements Parcelable {
    public static final Parcelable.Creator<SoundPack> CREATOR = new Parcelable.Creator<SoundPack>() {
        @Override
        public SoundPack createFromParcel(Parcel source) {
            return new SoundPack(source);
        }

        @Override
        public SoundPack[] newArray(int size) {
            return new SoundPack[size];
        }
    };

    public String id;
    public String title;
    public String description;
    public String imageUrl;
    public String previewUrl;
    public ChordSounds minChordSounds;
    public ChordSounds majChordSounds;
    /** Whether the pack ships with the app (its chords are raw resources, not downloads). */
    public boolean isPreLoadedPack;

    public SoundPack() {
    }

    public SoundPack(Parcel parcel) {
        this.id = parcel.readString();
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.imageUrl = parcel.readString();
        this.previewUrl = parcel.readString();
        ClassLoader loader = ChordSounds.class.getClassLoader();
        this.minChordSounds = parcel.readParcelable(loader);
        this.majChordSounds = parcel.readParcelable(loader);
        this.isPreLoadedPack = parcel.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public ChordSounds getMinChordSounds() {
        return minChordSounds;
    }

    /** The pack's chord sounds that are set, minor first. */
    public List<ChordSounds> getChordSounds() {
        List<ChordSounds> sounds = new ArrayList<>();
        if (minChordSounds != null) {
            sounds.add(minChordSounds);
        }
        if (majChordSounds != null) {
            sounds.add(majChordSounds);
        }
        return sounds;
    }

    /** The scale names the pack plays: the titles of its chord sounds. */
    public String[] getChords() {
        List<ChordSounds> sounds = getChordSounds();
        String[] names = new String[sounds.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sounds.get(i).getTitle();
        }
        return names;
    }

    public ChordSounds getMajChordSounds() {
        return majChordSounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(previewUrl);
        dest.writeParcelable(minChordSounds, flags);
        dest.writeParcelable(majChordSounds, flags);
        dest.writeByte((byte) (isPreLoadedPack ? 1 : 0));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SoundPack)) {
            return false;
        }
        SoundPack pack = (SoundPack) other;
        return java.util.Objects.equals(id, pack.id) && java.util.Objects.equals(title, pack.title)
                && java.util.Objects.equals(description, pack.description)
                && java.util.Objects.equals(imageUrl, pack.imageUrl)
                && java.util.Objects.equals(previewUrl, pack.previewUrl)
                && java.util.Objects.equals(minChordSounds, pack.minChordSounds)
                && java.util.Objects.equals(majChordSounds, pack.majChordSounds);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, title, description, imageUrl, previewUrl, minChordSounds, majChordSounds);
    }
}
