package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Stand-in for a library's parcelable size: a width and a height (app.parcel.ParcelCreator kind
 * 10).
 */
public class DimensionPair implements Parcelable {
    public static final Parcelable.Creator<DimensionPair> CREATOR = new ParcelCreator(10);

    public int width;
    public int height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(width);
        parcel.writeInt(height);
    }
}
