package com.google.android.gms.common.internal;

/**
 * Stand-in for Google Play services' GmsClient (not served): getService is the connected remote
 * service, null while not connected.
 */
public abstract class f_2 {
    public Object service;

    public Object getService() {
        return service;
    }
}
