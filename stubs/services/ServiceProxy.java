package services;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

/**
 * Stand-in for Google Play services' telemetry service proxy (not served).
 */
public class ServiceProxy extends E_2 {
    public ServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
