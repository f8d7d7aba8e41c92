package measure;

/**
 * Stand-in for the measurement library's flags (Firebase is not served), with its default
 * values: at most 1000 events and 65536 bytes in one upload batch.
 */
public final class MeasureFlags {
    public static final Flag maxBatchCount = new Flag(1000);
    public static final Flag maxBatchSize = new Flag(65536);

    private MeasureFlags() {
    }

    /** A flag's value; get ignores its argument. */
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get(Object unused) {
            return this.value;
        }
    }
}
