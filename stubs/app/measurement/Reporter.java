package app.measurement;

import android.os.Bundle;

/**
 * Receives an event to log: its origin, parameters and name (the measurement library's event
 * reporter).
 */
public interface Reporter {
    void logEvent(String origin, Bundle params, String name);
}
