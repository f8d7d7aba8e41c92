/*
 * Rebuilds BackingTrackPerformance objects from a Parcel through its Parcel constructor, and
 * allocates correctly typed arrays for Android's Parcelable unmarshalling.
 */
package com.zallatix.backtrackit.data;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class BackingTrackPerformanceCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new BackingTrackPerformance(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BackingTrackPerformance[i];
    }
}
