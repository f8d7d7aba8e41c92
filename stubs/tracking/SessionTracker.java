/*
 * Holds a session tracker's parts as public fields; its thread check does nothing and the setter
 * only stores the value.
 */
package tracking;

import com.google.android.gms.internal.ads.B1_2;

/**
 * Stand-in for Firebase Analytics' session tracker (not served).
 */
public class SessionTracker {
    public Object app;
    public boolean inBackground;
    public B1_2 sessionManager = new B1_2();
    public Logger logger = new Logger();
    public Preferences preferences = new Preferences();
    public TrackingUtils utils = new TrackingUtils();
    public ServiceClient serviceClient = new ServiceClient();

    public void checkThread() {
    }

    public Logger logger() {
        return logger;
    }

    public Preferences preferences() {
        return preferences;
    }

    public TrackingUtils utils() {
        return utils;
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    /** Its stored flags. */
    public static class Preferences {
        public final BooleanSetting backgrounded = new BooleanSetting();
    }

    /** One stored boolean. */
    public static class BooleanSetting {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }
}
