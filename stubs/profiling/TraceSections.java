package profiling;

import android.os.Trace;

/**
 * AndroidX's TraceCompat under a renamed name: begin opens a trace section.
 */
public final class TraceSections {
    private TraceSections() {
    }

    public static void begin(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
