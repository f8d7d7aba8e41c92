package tracking;

/**
 * Stand-in for a Firebase Analytics internal flag (not served): a named value with its default.
 */
public class Flag {
    public final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get(Object override) {
        return override != null ? override : value;
    }
}
