package d8;

/**
 * Kotlin's Function4 under its obfuscated name: e(p1, p2, p3, p4) is invoke(p1, p2, p3, p4).
 */
public interface g_2 {
    Object e(Object p1, Comparable p2, Object p3, Object p4);
}
