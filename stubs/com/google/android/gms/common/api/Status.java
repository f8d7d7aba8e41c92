package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status (not served): z is the status code, A the status
 * message, which may be null.
 */
public final class Status implements android.os.Parcelable {
    /** Reads the status code (field 1) and message (field 2) of the field-tagged layout. */
    public static final android.os.Parcelable.Creator<Status> CREATOR = new android.os.Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(android.os.Parcel parcel) {
            int end = no.nordicsemi.android.support.v18.scanner.SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 1) {
                    statusCode = no.nordicsemi.android.support.v18.scanner.SafeParcelReader.readInt(header, parcel);
                } else if (field == 2) {
                    message = no.nordicsemi.android.support.v18.scanner.SafeParcelReader.createString(header, parcel);
                } else {
                    no.nordicsemi.android.support.v18.scanner.SafeParcelReader.skipUnknownField(header, parcel);
                }
            }
            no.nordicsemi.android.support.v18.scanner.SafeParcelReader.ensureAtEnd(end, parcel);
            return new Status(statusCode, message);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public final int z;
    public final String A;

    public Status(int statusCode, String statusMessage) {
        this.z = statusCode;
        this.A = statusMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the code and the message are written. The public Status also writes its resolution
     * PendingIntent and its version field, and the reader above skips those, so a resolution does
     * not survive a round trip through this stub.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        int header = app.util.FolderListing.beginObjectHeader(20293, parcel);
        app.util.FolderListing.writeInt(parcel, 1, z);
        app.util.FolderListing.writeString(parcel, 2, A);
        app.util.FolderListing.finishObjectHeader(header, parcel);
    }
}
