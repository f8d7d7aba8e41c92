package context;

/**
 * Kotlin's ContinuationInterceptor.Key under a renamed name.
 */
public final class InterceptorKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    private InterceptorKey() {
    }
}
