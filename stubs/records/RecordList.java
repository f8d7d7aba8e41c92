package records;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

import java.util.ArrayList;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). A list of upload records. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 18).
 */
public final class RecordList implements Parcelable {
    public static final Parcelable.Creator<RecordList> CREATOR = new ParcelCreator(18);

    public final ArrayList<PayloadRecord> field1;

    public RecordList(ArrayList<PayloadRecord> field1) {
        this.field1 = field1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeTypedList(parcel, 1, field1);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
