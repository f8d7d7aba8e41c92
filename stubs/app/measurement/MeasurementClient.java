package app.measurement;

import android.content.Context;

/**
 * Stand-in for a measurement client (Play services measurement is not served): its context and
 * logger.
 */
public class MeasurementClient {
    public Context context;
    public Logger logger = new Logger();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
