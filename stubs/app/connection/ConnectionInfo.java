package app.connection;

/**
 * Stand-in for Google Play services' ConnectionResult (not served): the status code of a failed
 * connection and its message.
 */
public final class ConnectionInfo implements android.os.Parcelable {
    /** Reads the status code (field 2) and message (field 4) of the field-tagged layout. */
    public static final android.os.Parcelable.Creator<ConnectionInfo> CREATOR = new android.os.Parcelable.Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(android.os.Parcel parcel) {
            int end = no.nordicsemi.android.support.v18.scanner.SafeParcelReader.validateObjectHeader(parcel);
            int statusCode = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                char field = (char) header;
                if (field == 2) {
                    statusCode = no.nordicsemi.android.support.v18.scanner.SafeParcelReader.readInt(header, parcel);
                } else if (field == 4) {
                    message = no.nordicsemi.android.support.v18.scanner.SafeParcelReader.createString(header, parcel);
                } else {
                    no.nordicsemi.android.support.v18.scanner.SafeParcelReader.skipUnknownField(header, parcel);
                }
            }
            no.nordicsemi.android.support.v18.scanner.SafeParcelReader.ensureAtEnd(end, parcel);
            return new ConnectionInfo(statusCode, message);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    public final int statusCode;
    public final String message;

    public ConnectionInfo(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + this.statusCode + ", message=" + this.message + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the status code and message are written; Play services' ConnectionResult also writes
     * its version code (field 1) and resolution PendingIntent (field 3), and the reader above
     * keeps neither.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        int header = app.util.FolderListing.beginObjectHeader(20293, parcel);
        app.util.FolderListing.writeInt(parcel, 2, statusCode);
        app.util.FolderListing.writeString(parcel, 4, message);
        app.util.FolderListing.finishObjectHeader(header, parcel);
    }
}
