package holders;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreator;

/**
 * Stand-in for a library's saved state that keeps one flag, written as a byte
 * (app.parcel2.ParcelCreator type 7).
 */
public class BooleanHolder implements Parcelable {
    public static final Parcelable.Creator<BooleanHolder> CREATOR = new ParcelCreator(7);

    public boolean value;

    public BooleanHolder(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (value ? 1 : 0));
    }
}
