package measurement;

/**
 * Stand-in for Google Analytics for Firebase's stored values (not served), kept in memory: the
 * last stored URI and its time.
 */
public class MeasurementPrefs {
    public final StringValue lastUri = new StringValue();
    public final LongValue lastUriTime = new LongValue();

    public static class StringValue {
        private String value;

        public String get() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }

    public static class LongValue {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }
}
