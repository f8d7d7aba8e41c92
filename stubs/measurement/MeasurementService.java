package measurement;

/**
 * Stand-in for Google Analytics for Firebase's service (not served): its worker, stored values and
 * config.
 */
public class MeasurementService {
    public final WorkerScheduler scheduler = new WorkerScheduler();
    public final MeasurementPrefs prefs = new MeasurementPrefs();
    public final Config config = new Config();

    public boolean isSuspended() {
        return false;
    }

    public static void ensureActive(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The config: every flag has its default value. */
    public static class Config {
        public long getLong(String appId, ConfigFlag flag) {
            return flag.defaultValue;
        }
    }
}
