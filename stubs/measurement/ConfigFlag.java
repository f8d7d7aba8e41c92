package measurement;

/**
 * Stand-in for a Google Analytics for Firebase config flag (not served): a name and a default.
 */
public class ConfigFlag {
    public final String name;
    public final long defaultValue;

    public ConfigFlag(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
