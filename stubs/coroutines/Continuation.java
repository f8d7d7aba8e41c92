package coroutines;

/**
 * Stand-in for kotlin.coroutines.Continuation (only passed on).
 */
public interface Continuation<T> {
}
