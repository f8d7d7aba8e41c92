package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement result wrapping one value (Google measurement is not served).
 */
public class j2_2 {

    public final Object value;

    public j2_2(Object value) {
        this.value = value;
    }
}
