package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.ExtendableSavedState;

/**
 * Saved-state creator that the minified build shares between classes, picked by kind; kind 15
 * reads an ExtendableSavedState (Material's saved state for extendable views).
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (this.kind == 15) {
            return new ExtendableSavedState(source, loader);
        }
        throw new IllegalStateException("Unknown creator kind " + this.kind);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind == 15) {
            return new ExtendableSavedState[size];
        }
        throw new IllegalStateException("Unknown creator kind " + this.kind);
    }
}
