package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.BaseParcelable;
import app.util.FolderListing;

/**
 * Stand-in for a Google Play services result parcelable (not served): its version (field 1),
 * result code (field 2) and intent (field 3) (ParcelCreator kind 0).
 */
public final class IntentResult extends BaseParcelable {
    public static final Parcelable.Creator<IntentResult> CREATOR = new ParcelCreator(0);

    public final int version;
    public final int resultCode;
    public final Intent intent;

    public IntentResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeInt(parcel, 1, version);
        FolderListing.writeInt(parcel, 2, resultCode);
        FolderListing.writeParcelable(parcel, 3, intent, flags);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
