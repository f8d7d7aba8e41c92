package transport;

import listeners.SplitEvent;

/**
 * Stand-in for one data transport channel. Nothing leaves the device: a scheduled event is
 * dropped and its callback is told it was scheduled.
 */
public final class Transport {
    public final String name;
    public final Encoding encoding;
    public final Object transformer;

    public Transport(String name, Encoding encoding, Object transformer) {
        this.name = name;
        this.encoding = encoding;
        this.transformer = transformer;
    }

    public void schedule(Event event, SplitEvent callback) {
        callback.onSchedule(null);
    }
}
