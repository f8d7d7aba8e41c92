package com.google.android.gms.common.internal;

/**
 * Stand-in for Play services' Preconditions under its obfuscated name (not served).
 */
public final class E_2 {

    private E_2() {
    }

    /** checkState: throws IllegalStateException with message unless state holds. */
    public static void j(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /** checkNotNull: throws NullPointerException if value is null, else returns it. */
    public static <T> T h(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
