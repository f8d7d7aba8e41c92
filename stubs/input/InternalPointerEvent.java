package input;

import collection.LongMap;
import events.PointerEvent;

/**
 * Stand-in for the processed pointer event: the changes by pointer id and the raw event.
 */
public final class InternalPointerEvent {
    public final LongMap changes;
    public final PointerEvent event;

    public InternalPointerEvent(LongMap changes, PointerEvent event) {
        this.changes = changes;
        this.event = event;
    }
}
