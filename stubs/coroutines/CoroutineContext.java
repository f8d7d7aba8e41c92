package coroutines;

/**
 * Stand-in for kotlin.coroutines.CoroutineContext (only passed on).
 */
public interface CoroutineContext {
}
