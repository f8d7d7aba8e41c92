package events;

/**
 * Stand-in for a raw pointer event: the list of pointer inputs (an ArrayList of PointerInput).
 */
public final class PointerEvent {
    public final Object pointers;

    public PointerEvent(Object pointers) {
        this.pointers = pointers;
    }
}
