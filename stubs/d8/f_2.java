package d8;

/**
 * Kotlin's Function3 under its obfuscated name: f(p1, p2, p3) is invoke(p1, p2, p3).
 */
public interface f_2 {
    Object f(Object p1, Object p2, Object p3);
}
