package tracing;

/**
 * The trace tag the tracing code uses by default (Trace.TRACE_TAG_APP).
 */
public final class TraceTags {
    public static final int defaultTag = 1 << 12;

    private TraceTags() {
    }
}
