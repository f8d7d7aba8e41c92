package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.BaseParcelable;
import app.util.FolderListing;

import no.nordicsemi.android.support.v18.scanner.SafeParcelReader;

/**
 * Stand-in for Google Play services' Scope (not served): an OAuth scope URI (field 2).
 */
public final class Scope extends BaseParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String uri = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    uri = SafeParcelReader.createString(header, parcel);
                } else {
                    SafeParcelReader.skipUnknownField(header, parcel);
                }
            }
            SafeParcelReader.ensureAtEnd(end, parcel);
            return new Scope(uri);
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String uri;

    /**
     * This constructor keeps a null or empty uri as it is. The public Scope constructor rejects a
     * null or empty scope URI, so a parcel without field 2 yields Scope(null) here.
     */
    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = FolderListing.beginObjectHeader(20293, parcel);
        FolderListing.writeString(parcel, 2, uri);
        FolderListing.finishObjectHeader(header, parcel);
    }
}
