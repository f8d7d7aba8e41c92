package context;

/**
 * Kotlin's CombinedContext under a renamed name: an element joined to the rest of a context.
 */
public final class CombinedContext implements ExecutionContext {
    public final ContextElement element;
    public final ExecutionContext left;

    public CombinedContext(ContextElement element, ExecutionContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public ContextElement get(Object key) {
        ContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public ExecutionContext minusKey(Object key) {
        if (element.get(key) != null) {
            return left;
        }
        ExecutionContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(element, newLeft);
    }

    /**
     * Three elements print nested as [[a, b], c], unlike Kotlin's flat [a, b, c].
     */
    @Override
    public String toString() {
        return "[" + left + ", " + element + "]";
    }
}
