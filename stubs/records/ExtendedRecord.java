package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

import java.util.ArrayList;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). The app's metadata sent with measurement events. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 20).
 */
public final class ExtendedRecord implements Parcelable {
    public static final Parcelable.Creator<ExtendedRecord> CREATOR = new ParcelCreator(20);

    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final long field6;
    public final long field7;
    public final String field8;
    public final boolean field9;
    public final boolean field10;
    public final long field11;
    public final String field12;
    public final long field14;
    public final int field15;
    public final boolean field16;
    public final boolean field18;
    public final String field19;
    public final Boolean field21;
    public final long field22;
    public final ArrayList field23;
    public final String field24;
    public final String field25;
    public final String field26;
    public final String field27;
    public final boolean field28;
    public final long field29;
    public final int field30;
    public final String field31;
    public final int field32;
    public final long field34;
    public final String field35;
    public final String field36;
    public final long field37;
    public final int field38;

    public ExtendedRecord(String field2, String field3, String field4, String field5, long field6, long field7, String field8, boolean field9, boolean field10, long field11, String field12, long field14, int field15, boolean field16, boolean field18, String field19, Boolean field21, long field22, ArrayList field23, String field24, String field25, String field26, String field27, boolean field28, long field29, int field30, String field31, int field32, long field34, String field35, String field36, long field37, int field38) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field14 = field14;
        this.field15 = field15;
        this.field16 = field16;
        this.field18 = field18;
        this.field19 = field19;
        this.field21 = field21;
        this.field22 = field22;
        this.field23 = field23;
        this.field24 = field24;
        this.field25 = field25;
        this.field26 = field26;
        this.field27 = field27;
        this.field28 = field28;
        this.field29 = field29;
        this.field30 = field30;
        this.field31 = field31;
        this.field32 = field32;
        this.field34 = field34;
        this.field35 = field35;
        this.field36 = field36;
        this.field37 = field37;
        this.field38 = field38;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeString(parcel, 2, field2);
        FolderListing.writeString(parcel, 3, field3);
        FolderListing.writeString(parcel, 4, field4);
        FolderListing.writeString(parcel, 5, field5);
        FolderListing.writeLong(parcel, 6, field6);
        FolderListing.writeLong(parcel, 7, field7);
        FolderListing.writeString(parcel, 8, field8);
        FolderListing.writeBoolean(parcel, 9, field9);
        FolderListing.writeBoolean(parcel, 10, field10);
        FolderListing.writeLong(parcel, 11, field11);
        FolderListing.writeString(parcel, 12, field12);
        FolderListing.writeLong(parcel, 14, field14);
        FolderListing.writeInt(parcel, 15, field15);
        FolderListing.writeBoolean(parcel, 16, field16);
        FolderListing.writeBoolean(parcel, 18, field18);
        FolderListing.writeString(parcel, 19, field19);
        FolderListing.writeBooleanObject(parcel, 21, field21);
        FolderListing.writeLong(parcel, 22, field22);
        FolderListing.writeStringList(parcel, 23, field23);
        FolderListing.writeString(parcel, 24, field24);
        FolderListing.writeString(parcel, 25, field25);
        FolderListing.writeString(parcel, 26, field26);
        FolderListing.writeString(parcel, 27, field27);
        FolderListing.writeBoolean(parcel, 28, field28);
        FolderListing.writeLong(parcel, 29, field29);
        FolderListing.writeInt(parcel, 30, field30);
        FolderListing.writeString(parcel, 31, field31);
        FolderListing.writeInt(parcel, 32, field32);
        FolderListing.writeLong(parcel, 34, field34);
        FolderListing.writeString(parcel, 35, field35);
        FolderListing.writeString(parcel, 36, field36);
        FolderListing.writeLong(parcel, 37, field37);
        FolderListing.writeInt(parcel, 38, field38);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
