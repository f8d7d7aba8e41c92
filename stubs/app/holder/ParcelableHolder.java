package app.holder;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import app.service.ServiceHost;

/**
 * Stand-in for a library's saved state: an index and a nested state (app.parcel.ParcelCreator
 * kind 8).
 */
public class ParcelableHolder implements Parcelable {
    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new ParcelCreator(8);

    public int index;
    public ServiceHost host;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(index);
        parcel.writeParcelable(host, flags);
    }
}
