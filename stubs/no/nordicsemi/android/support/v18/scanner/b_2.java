package no.nordicsemi.android.support.v18.scanner;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Nordic scanner's ScanCallbackWrapper, whose fields are private in the library:
 * the lock a, the devices in range l (address to ScanResult), the settings g and the handler i.
 */
public class b_2 {
    public final Object a = new Object();
    public final Map l = new HashMap();
    public ScanSettings g;
    public Handler i;
    /** The wrapped scan callback (scanCallback). */
    public ScanCallback h;
}
