package context;

/**
 * Kotlin's CoroutineContext under a renamed name (stand-in for the parts the song list's context
 * folding uses): get finds the element of a key, minusKey drops it.
 */
public interface ExecutionContext {
    ContextElement get(Object key);

    ExecutionContext minusKey(Object key);
}
