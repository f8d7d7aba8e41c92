/*
 * Holds runtime parts; each check throws IllegalStateException only when the part is null.
 */
package tracking;

import android.content.Context;

import time.WallClock;

/**
 * Stand-in for Firebase Analytics' runtime (not served): holds its parts; nothing is tracked.
 */
public class TrackingRuntime {
    public Context context;
    public TrackingUtils utils;
    public Logger logger = new Logger();
    public ServiceClient serviceClient;
    public TrackingSettings settings;
    public WallClock clock = new WallClock();
    public UploadCoordinator uploadScheduler;

    public static void checkReady(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkCreated(Object part) {
        checkReady(part);
    }

    public static void checkInitialized(Object part) {
        checkReady(part);
    }

    public UploadCoordinator uploadScheduler() {
        return uploadScheduler;
    }
}
