package app.safeparcel;

import android.os.Parcelable;

/**
 * Stand-in for Google Play services' AbstractSafeParcelable (not served): a parcelable written in
 * the field-tagged layout; it has no special contents.
 */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
