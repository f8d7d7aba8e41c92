package transport;

/**
 * Stand-in for a data transport event: a payload with a priority and an optional product id.
 */
public final class Event {
    public final Object payload;
    public final Priority priority;
    public final Object productData;

    public Event(Object payload, Priority priority, Object productData) {
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
