package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

import java.util.ArrayList;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). A list of ids. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 17).
 */
public final class ListHolder implements Parcelable {
    public static final Parcelable.Creator<ListHolder> CREATOR = new ParcelCreator(17);

    public final ArrayList<Integer> field1;

    public ListHolder(ArrayList<Integer> field1) {
        this.field1 = field1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeIntegerList(parcel, 1, field1);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
