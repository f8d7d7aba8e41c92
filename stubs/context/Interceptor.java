package context;

/**
 * Kotlin's ContinuationInterceptor under a renamed name: the element kept under InterceptorKey.
 */
public interface Interceptor extends ContextElement {
    @Override
    default Object getKey() {
        return InterceptorKey.INSTANCE;
    }
}
