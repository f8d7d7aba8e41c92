package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for Google Play services' measurement SDK host (not served): a the log tag, e the
 * registered (listener, wrapper) pairs, h the remote measurement service (null: not connected);
 * e(task) runs a task on its worker.
 */
public class m0_2 {
    public final String a = "FA";
    public final ArrayList e = new ArrayList();
    public Remote h;

    public void e(Runnable task) {
        task.run();
    }

    /** The remote measurement service. */
    public interface Remote {
        void registerOnMeasurementEventListener(l0_2 listener) throws RemoteException;
    }
}
