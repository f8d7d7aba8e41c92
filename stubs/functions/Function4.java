package functions;

/**
 * Kotlin's Function4 under a readable name, with its second parameter (a lazy list's item index)
 * typed as a Comparable; the Kotlin invoke hands on to it.
 */
public interface Function4 extends kotlin.jvm.functions.Function4 {
    Object invoke(Object p1, Comparable p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, (Comparable) p2, p3, p4);
    }
}
