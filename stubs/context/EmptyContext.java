/*
 * Unlike Kotlin's EmptyCoroutineContext, this stub has no fold or plus.
 */
package context;

/**
 * Kotlin's EmptyCoroutineContext under a renamed name: holds no element.
 */
public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ContextElement get(Object key) {
        return null;
    }

    @Override
    public ExecutionContext minusKey(Object key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
