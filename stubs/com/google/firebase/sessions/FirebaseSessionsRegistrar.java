package com.google.firebase.sessions;

import com.google.android.gms.common.internal.g_2;

/**
 * Stand-in for Firebase Sessions' component registrar (Firebase is not served): its factories
 * make no components here.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(g_2 container) {
        return null;
    }

    public static Object b(g_2 container) {
        return null;
    }

    public static Object c(g_2 container) {
        return null;
    }

    public static Object d(g_2 container) {
        return null;
    }

    public static Object e(g_2 container) {
        return null;
    }

    public static Object f(g_2 container) {
        return null;
    }
}
