package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.BaseParcelable;
import app.util.FolderListing;

import no.nordicsemi.android.support.v18.scanner.SafeParcelReader;

/**
 * Stand-in for Google Play services' ResolveAccountResponse (not served): the version (field 1)
 * and whether the account came from a saved sign-in (field 4).
 */
public final class x_2 extends BaseParcelable {
    public static final Parcelable.Creator<x_2> CREATOR = new Parcelable.Creator<x_2>() {
        @Override
        public x_2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            boolean fromSavedSignIn = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    version = SafeParcelReader.readInt(header, parcel);
                } else if (field == 4) {
                    fromSavedSignIn = SafeParcelReader.readBoolean(header, parcel);
                } else {
                    // Fields other than 1 and 4 are skipped and dropped. The public
                    // ResolveAccountResponse also carries an account accessor and a connection
                    // result, read through getAccountAccessor() and getConnectionResult(), which
                    // this stub does not keep.
                    SafeParcelReader.skipUnknownField(header, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new x_2(version, fromSavedSignIn);
        }

        @Override
        public x_2[] newArray(int size) {
            return new x_2[size];
        }
    };

    public final int version;
    public final boolean fromSavedSignIn;

    public x_2(int version, boolean fromSavedSignIn) {
        this.version = version;
        this.fromSavedSignIn = fromSavedSignIn;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeInt(parcel, 1, version);
        FolderListing.writeBoolean(parcel, 4, fromSavedSignIn);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
