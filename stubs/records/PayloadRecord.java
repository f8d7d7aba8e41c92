package records;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). An upload record: its id, data, name, extras, type, time and origin. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 16).
 */
public final class PayloadRecord implements Parcelable {
    public static final Parcelable.Creator<PayloadRecord> CREATOR = new ParcelCreator(16);

    public final long field1;
    public final byte[] field2;
    public final String field3;
    public final Bundle field4;
    public final int field5;
    public final long field6;
    public final String field7;

    public PayloadRecord(long field1, byte[] field2, String field3, Bundle field4, int field5, long field6, String field7) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeLong(parcel, 1, field1);
        FolderListing.writeByteArray(parcel, 2, field2);
        FolderListing.writeString(parcel, 3, field3);
        FolderListing.writeBundle(parcel, 4, field4);
        FolderListing.writeInt(parcel, 5, field5);
        FolderListing.writeLong(parcel, 6, field6);
        FolderListing.writeString(parcel, 7, field7);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
