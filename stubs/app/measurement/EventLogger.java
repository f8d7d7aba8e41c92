package app.measurement;

import android.os.Bundle;

/**
 * Stand-in for the measurement library's event logger (Firebase is not served): events are kept
 * nowhere.
 */
public class EventLogger {
    public void log(String origin, String name, Bundle params, boolean checkOrigin, boolean onDevice, long timestampMs) {
    }
}
