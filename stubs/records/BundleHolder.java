package records;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). A bundle of event parameters. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 12).
 */
public final class BundleHolder implements Parcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(12);

    public final Bundle field1;

    public BundleHolder(Bundle field1) {
        this.field1 = field1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeBundle(parcel, 1, field1);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
