package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' TelemetryData (not served): an API version and the method
 * invocations reported under it.
 */
public final class q_2 implements Parcelable {
    public final int apiVersion;
    public final List methodInvocations;

    public q_2(int apiVersion, List methodInvocations) {
        this.apiVersion = apiVersion;
        this.methodInvocations = methodInvocations == null ? new ArrayList() : methodInvocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.apiVersion);
        dest.writeList(this.methodInvocations);
    }
}
