package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Stand-in for Lottie's LottieAnimationView.SavedState (Lottie is not served): the animation's
 * name, progress, whether it plays, its image folder, repeat mode and repeat count
 * (app.parcel.ParcelCreator kind 5).
 */
public class SettingsParcel implements Parcelable {
    public static final Parcelable.Creator<SettingsParcel> CREATOR = new ParcelCreator(5);

    public String name;
    public float progress;
    public boolean enabled;
    public String path;
    public int mode;
    public int count;

    public SettingsParcel(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeFloat(progress);
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeString(path);
        parcel.writeInt(mode);
        parcel.writeInt(count);
    }
}
