/*
 * Describes one finished split. The same object serves as an ORMLite row in the "splittracks"
 * table and as a Parcelable passed between screens, for example under "result" and
 * "splitTrackResult" in SplitTracksListActivity. Each stem has its own nullable String column, and
 * only the stems of the chosen preset are filled. The two convenience constructors cover the
 * 2-stem and 4-stem layouts; guitar and piano are set only through the Parcel constructor or by
 * direct field assignment. The parcel layout is an independent ordering that has to be kept in
 * step on both the read and write sides.
 */
package com.zallatix.backtrackit.splittrack;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.parcel2.ParcelCreator;

import app.ui.list.TextFilter;

@DatabaseTable(tableName = "splittracks")
@Keep
public class SplitTrackResult implements TextFilter, Parcelable {
    public static final Creator<SplitTrackResult> CREATOR = new ParcelCreator(2);
    @DatabaseField
    public String accompaniment;
    @DatabaseField
    public String bass;
    /**
     * With generatedId, the database assigns the id when the row is inserted. The constructors
     * that take an id just store whatever value they are given.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public int id;
    @DatabaseField
    public String drums;
    @DatabaseField
    public String guitar;
    @DatabaseField
    public String image;
    @DatabaseField
    public String other;
    @DatabaseField
    public String piano;
    @DatabaseField
    public boolean preview;
    @DatabaseField
    public String stems;
    @DatabaseField
    public String title;
    @DatabaseField
    public String vocals;

    /**
     * ORMLite needs this no-argument constructor to create objects when it reads rows back.
     */
    public SplitTrackResult() {
    }

    /**
     * Two-stem result. Accompaniment and vocals are set; drums, other, bass, guitar and piano stay
     * null, and preview stays false.
     */
    public SplitTrackResult(int id, String title, String accompaniment, String vocals, String image) {
        this.id = id;
        this.title = title;
        // This literal must match SplitTrackRequest.STEMS_2, because the stems string is the only
        // record of which columns are meaningful.
        this.stems = "2stems";
        this.accompaniment = accompaniment;
        this.vocals = vocals;
        this.image = image;
    }

    /**
     * Four-stem result. Vocals, drums, other and bass are set; accompaniment, guitar and piano
     * stay null.
     */
    public SplitTrackResult(int id, String title, String vocals, String drums, String other, String bass, String image) {
        this.id = id;
        this.title = title;
        this.stems = "4stems";
        this.vocals = vocals;
        this.drums = drums;
        this.other = other;
        this.bass = bass;
        this.image = image;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Here preview comes last, unlike in
     * SplitTrackRequest, where it is third.
     */
    public SplitTrackResult(Parcel parcel) {
        this.id = parcel.readInt();
        this.title = parcel.readString();
        this.stems = parcel.readString();
        this.accompaniment = parcel.readString();
        this.vocals = parcel.readString();
        this.drums = parcel.readString();
        this.other = parcel.readString();
        this.bass = parcel.readString();
        this.guitar = parcel.readString();
        this.piano = parcel.readString();
        this.image = parcel.readString();
        this.preview = parcel.readByte() != (byte) 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean filter(String query) {
        return false;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SplitTrackResult{id=");
        builder.append(this.id);
        builder.append(", title='");
        builder.append(this.title).append('\'').append(", stems='");
        builder.append(this.stems).append('\'').append(", accompaniment='");
        builder.append(this.accompaniment).append('\'').append(", vocals='");
        builder.append(this.vocals).append('\'').append(", drums='");
        builder.append(this.drums).append('\'').append(", other='");
        builder.append(this.other).append('\'').append(", bass='");
        builder.append(this.bass).append('\'').append(", guitar='");
        builder.append(this.guitar).append('\'').append(", piano='");
        builder.append(this.piano).append('\'').append(", image='");
        builder.append(this.image).append('\'').append(", preview=");
        builder.append(this.preview);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order: id, title, stems, the seven stem/image strings, then preview as a byte.
        // This must stay identical to the Parcel constructor.
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.stems);
        parcel.writeString(this.accompaniment);
        parcel.writeString(this.vocals);
        parcel.writeString(this.drums);
        parcel.writeString(this.other);
        parcel.writeString(this.bass);
        parcel.writeString(this.guitar);
        parcel.writeString(this.piano);
        parcel.writeString(this.image);
        parcel.writeByte(this.preview ? (byte) 1 : (byte) 0);
    }
}
