package y;

/**
 * Compose's SpringSpec under its obfuscated name (h_2.a_3 is the default one).
 */
public interface S_2 {
}
