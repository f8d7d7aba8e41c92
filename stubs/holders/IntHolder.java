package holders;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;

/**
 * Stand-in for a library's saved state that keeps one int (app.parcel2.ParcelCreator type 6).
 */
public class IntHolder implements Parcelable {
    public static final Parcelable.Creator<IntHolder> CREATOR = new ParcelCreator(6);

    public int value;

    public IntHolder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(value);
    }
}
