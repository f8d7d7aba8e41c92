package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Google Play services' base binder proxy (not served): A is the remote binder, B
 * the interface descriptor written before each call, C the proxy's code.
 */
public class E_2 implements IInterface {
    public final IBinder A;
    public final String B;
    public final int C;

    public E_2(IBinder remote, String descriptor, int code) {
        this.A = remote;
        this.B = descriptor;
        this.C = code;
    }

    @Override
    public IBinder asBinder() {
        return this.A;
    }
}
