package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.safeparcel.BaseParcelable;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services parcelable (not served): a name (field 1) and a count
 * (field 2) (app.parcel.ParcelCreator kind 11).
 */
public final class NamedCount extends BaseParcelable {
    public static final Parcelable.Creator<NamedCount> CREATOR = new ParcelCreator(11);

    public final String name;
    public final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeString(parcel, 1, name);
        FolderListing.writeInt(parcel, 2, count);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
