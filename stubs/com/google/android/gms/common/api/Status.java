package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status (not served): z is the status code, A the status
 * message, which may be null.
 */
public final class Status {
    public final int z;
    public final String A;

    public Status(int statusCode, String statusMessage) {
        this.z = statusCode;
        this.A = statusMessage;
    }
}
