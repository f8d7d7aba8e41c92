package scheduling;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for Firebase's scheduled config fetch (not served): never active.
 */
public class TimedTask {
    public Metadata metadata;
    public Object sourceProvider;
    public ScheduledExecutorService executor;

    public boolean isActive() {
        return false;
    }

    public void scheduleRetry() {
    }

    /** Stand-in for the fetch metadata: its backoff timing. */
    public interface Metadata {
        timing.TimedValue getTimingInfo();
    }
}
