package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). A named value with a count and a time. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 15).
 */
public final class TaggedValue implements Parcelable {
    public static final Parcelable.Creator<TaggedValue> CREATOR = new ParcelCreator(15);

    public final String field1;
    public final long field2;
    public final int field3;

    public TaggedValue(int field3, long field2, String field1) {
        this.field3 = field3;
        this.field2 = field2;
        this.field1 = field1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeString(parcel, 1, field1);
        FolderListing.writeLong(parcel, 2, field2);
        FolderListing.writeInt(parcel, 3, field3);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
