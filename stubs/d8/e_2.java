package d8;

/**
 * Kotlin's Function2 under its obfuscated name: i(p1, p2) is invoke(p1, p2).
 */
public interface e_2 {
    Object i(Object p1, Object p2);
}
