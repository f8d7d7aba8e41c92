/*
 * Holds upload parts and a count that the parts' initialize methods raise; processQueue does
 * nothing and the component check throws only on null.
 */
package tracking;

import app.measurement.MeasurementRuntime;
import app.misc.MultiHandler;

import time.WallClock;

/**
 * Stand-in for Firebase Analytics' upload service (not served): its parts, none of which uploads.
 */
public class UploadService extends MeasurementRuntime {
    public MultiHandler handler;
    public LocalStore store;
    public ConfigSource config;
    public UploadState state;
    public UploadQueue queue;
    public UploadNetwork network;
    public UploadPolicy policy;
    public UploadCoordinator coordinator;
    public int initializedCount;
    public int expectedCount = 5;
    public boolean initialized;
    public TrackingUtils worker = new TrackingUtils();
    public TrackingSettings settings = new TrackingSettings();
    public Logger logger = new Logger();
    public WallClock clock = new WallClock();

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public TrackingUtils worker() {
        return worker;
    }

    public TrackingSettings settings() {
        return settings;
    }

    public Logger logger() {
        return logger;
    }

    public Object clock() {
        return clock;
    }

    public void processQueue() {
    }
}
