package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). A user property value of one of several types. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 19).
 */
public final class ValueRecord implements Parcelable {
    public static final Parcelable.Creator<ValueRecord> CREATOR = new ParcelCreator(19);

    public final int field1;
    public final String field2;
    public final long field3;
    public final Long field4;
    public final Float field5;
    public final String field6;
    public final String field7;
    public final Double field8;

    public ValueRecord(int field1, String field2, long field3, Long field4, Float field5, String field6, String field7, Double field8) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeInt(parcel, 1, field1);
        FolderListing.writeString(parcel, 2, field2);
        FolderListing.writeLong(parcel, 3, field3);
        FolderListing.writeLongObject(parcel, 4, field4);
        FolderListing.writeFloatObject(parcel, 5, field5);
        FolderListing.writeString(parcel, 6, field6);
        FolderListing.writeString(parcel, 7, field7);
        FolderListing.writeDoubleObject(parcel, 8, field8);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
