package records;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). An event: its name, parameters, origin and time. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 14).
 */
public final class NestedEntry implements Parcelable {
    public static final Parcelable.Creator<NestedEntry> CREATOR = new ParcelCreator(14);

    public final String field2;
    public final BundleWrapper field3;
    public final String field4;
    public final long field5;

    public NestedEntry(String field2, BundleWrapper field3, String field4, long field5) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeString(parcel, 2, field2);
        FolderListing.writeParcelable(parcel, 3, field3, flags);
        FolderListing.writeString(parcel, 4, field4);
        FolderListing.writeLong(parcel, 5, field5);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
