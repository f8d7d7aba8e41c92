package listeners;

/**
 * A handler that is given one event value.
 */
public interface EventHandler {
    void accept(Object event);
}
