package tracking;

/**
 * Stand-in for a Firebase Analytics stored long (not served): kept in memory.
 */
public class LongSetting {
    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
