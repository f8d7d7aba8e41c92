/*
 * Passes an IBinder, a descriptor string and an int code unchanged to the E_2 constructor.
 */
package app.parcel;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.E_2;

public final class MeasurementClient extends E_2 {
    public MeasurementClient(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
