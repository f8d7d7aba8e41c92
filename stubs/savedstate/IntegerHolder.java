package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;

/**
 * Stand-in for a library's saved state that keeps one int (app.parcel2.ParcelCreator type 9).
 */
public class IntegerHolder implements Parcelable {
    public static final Parcelable.Creator<IntegerHolder> CREATOR = new ParcelCreator(9);

    public int value;

    public IntegerHolder(Parcel parcel) {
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
