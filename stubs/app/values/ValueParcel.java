package app.values;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Stand-in for a library view's saved state that keeps one Integer (app.parcel.ParcelCreator
 * kind 4).
 */
public class ValueParcel implements Parcelable {
    public static final Parcelable.Creator<ValueParcel> CREATOR = new ParcelCreator(4);

    public Integer value;

    public ValueParcel(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(value);
    }
}
