/*
 * Hands its binder, string and int to the superclass constructor unchanged.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

public final class TelemetryProxy extends E_2 {
    public TelemetryProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
