package com.google.firebase.abt.component;

import com.google.android.gms.common.internal.g_2;

/**
 * Stand-in for Firebase A/B Testing's component registrar (Firebase is not served): its factory
 * makes no component here.
 */
public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(g_2 container) {
        return null;
    }
}
