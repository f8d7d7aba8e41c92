package com.google.android.gms.internal.play_billing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play Billing's parcel helpers (not served): a is the flag of a present Parcelable
 * (0 for writeToParcel), a(parcel, creator) reads a Parcelable written behind a presence int.
 */
public final class I0_2 {

    public static final int a = 0;

    private I0_2() {
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
