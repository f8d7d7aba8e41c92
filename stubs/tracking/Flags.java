package tracking;

/**
 * Stand-in for Firebase Analytics' internal flag table (not served); only the flags used here.
 */
public final class Flags {
    public static final Flag UPLOAD_DELAY = new Flag(0L);
    public static final Flag SGTM_UPLOAD = new Flag(false);
    public static final Flag UPLOAD_LATENCY = new Flag(0L);
    public static final Flag TRIGGER_URI_MAX_AGE = new Flag(0L);

    private Flags() {
    }
}
