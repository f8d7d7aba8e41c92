package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). A timed value: field1 and field3 are times, field2 a count. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 10).
 */
public final class TimedValue implements Parcelable {
    public static final Parcelable.Creator<TimedValue> CREATOR = new ParcelCreator(10);

    public final long field1;
    public final int field2;
    public final long field3;

    public TimedValue(long field1, int field2, long field3) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeLong(parcel, 1, field1);
        FolderListing.writeInt(parcel, 2, field2);
        FolderListing.writeLong(parcel, 3, field3);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
