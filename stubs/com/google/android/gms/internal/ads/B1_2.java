package com.google.android.gms.internal.ads;

/**
 * Stand-in for Firebase Analytics' session manager under its obfuscated name (not served).
 */
public class B1_2 {
    public Object B = new tracking.SessionTimer();

    public void a(long elapsed, boolean force, boolean background) {
    }
}
