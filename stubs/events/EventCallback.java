package events;

/**
 * The callback an EventDispatcher hands a view event to.
 */
public interface EventCallback {
}
