package tracking;

/**
 * Stand-in for Firebase Analytics' settings (not served): flags give their defaults.
 */
public class TrackingSettings {
    public Object uploadTarget;
    public ConfigSource configSource;

    public boolean isStandalone() {
        return true;
    }

    public boolean isEnabled(Object key, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public long getLong(String key, Flag flag) {
        return (Long) flag.get(null);
    }
}
