/*
 * Carries a string label and a list of items through a Parcel, writing the list as field 1 and the
 * label as field 2, which ParcelCreator kind 1 reads back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.safeparcel.BaseParcelable;
import app.util.FolderListing;

public final class ItemListParcel extends BaseParcelable {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator(1);
    public final ArrayList items;
    public final String label;

    public ItemListParcel(String label, ArrayList items) {
        this.items = items;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeStringList(parcel, 1, items);
        FolderListing.writeString(parcel, 2, label);
        // Must follow the last field, and takes the int that beginObjectHeader returned.
        FolderListing.finishObjectHeader(header, parcel);
    }
}
