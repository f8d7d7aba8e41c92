package functions;

/**
 * A callback that takes one value (RxJava's Consumer as the app's callers hand it on).
 */
public interface ValueConsumer {
    void accept(Object value);
}
