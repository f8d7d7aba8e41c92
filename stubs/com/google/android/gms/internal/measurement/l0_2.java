package com.google.android.gms.internal.measurement;

import events.EventListener;

/**
 * Stand-in for Google Play services' event listener binder wrapper (not served): holds the app's
 * listener.
 */
public class l0_2 {
    public final EventListener listener;

    public l0_2(EventListener listener) {
        this.listener = listener;
    }
}
