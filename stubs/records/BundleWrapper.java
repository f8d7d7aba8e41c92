package records;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services measurement parcelable (not served). A bundle of event parameters. fieldN is
 * the field with id N in its tagged parcel layout (app.parcel2.ParcelCreator type 13).
 */
public final class BundleWrapper implements Parcelable {
    public static final Parcelable.Creator<BundleWrapper> CREATOR = new ParcelCreator(13);

    public final Bundle field2;

    public BundleWrapper(Bundle field2) {
        this.field2 = field2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeBundle(parcel, 2, field2);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
