package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). A conditional user property with its trigger and the events it logs. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 11).
 */
public final class RecordDetails implements Parcelable {
    public static final Parcelable.Creator<RecordDetails> CREATOR = new ParcelCreator(11);

    public final String field2;
    public final String field3;
    public final ValueRecord field4;
    public final long field5;
    public final boolean field6;
    public final String field7;
    public final NestedEntry field8;
    public final long field9;
    public final NestedEntry field10;
    public final long field11;
    public final NestedEntry field12;

    public RecordDetails(String field2, String field3, ValueRecord field4, long field5, boolean field6, String field7, NestedEntry field8, long field9, NestedEntry field10, long field11, NestedEntry field12) {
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
        FolderListing.writeParcelable(parcel, 4, field4, flags);
        FolderListing.writeLong(parcel, 5, field5);
        FolderListing.writeBoolean(parcel, 6, field6);
        FolderListing.writeString(parcel, 7, field7);
        FolderListing.writeParcelable(parcel, 8, field8, flags);
        FolderListing.writeLong(parcel, 9, field9);
        FolderListing.writeParcelable(parcel, 10, field10, flags);
        FolderListing.writeLong(parcel, 11, field11);
        FolderListing.writeParcelable(parcel, 12, field12, flags);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
