package app.service;

import android.os.Parcelable;

/**
 * The parcelable state a ParcelableHolder keeps (a library's nested saved state, renamed).
 */
public interface ServiceHost extends Parcelable {
}
