package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement event ready to upload (Firebase is not served): y() is when it
 * happened (ms), a(schema) its size once encoded, in bytes.
 */
public final class i1_2 {
    public final long timestampMs;
    public final long encodedSize;

    public i1_2(long timestampMs, long encodedSize) {
        this.timestampMs = timestampMs;
        this.encodedSize = encodedSize;
    }

    public long y() {
        return this.timestampMs;
    }

    public long a(Object schema) {
        return this.encodedSize;
    }
}
