package com.google.android.gms.internal.measurement;

/**
 * Stand-in for Google Play services' measurement task (not served); kind 3 registers the wrapped
 * listener with the host's remote service once it is connected.
 */
public class q0_2 implements Runnable {
    public final m0_2 host;
    public final l0_2 wrapper;
    public final int kind;

    public q0_2(m0_2 host, l0_2 wrapper, int kind) {
        this.host = host;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && host.h != null) {
            try {
                host.h.registerOnMeasurementEventListener(wrapper);
            } catch (android.os.RemoteException e) {
                android.util.Log.w(host.a, "Failed to register event listener", e);
            }
        }
    }
}
