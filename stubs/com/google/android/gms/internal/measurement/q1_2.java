package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement library's upload context (Firebase is not served).
 */
public final class q1_2 {
}
