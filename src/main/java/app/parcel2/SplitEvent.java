package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcelable of ParcelCreator type 0: it carries no fields, so it writes and reads nothing.
 */
public final class SplitEvent implements Parcelable {
    public static final Parcelable.Creator<SplitEvent> CREATOR = new ParcelCreator(0);

    public SplitEvent() {
    }

    public SplitEvent(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
