package d8;

/**
 * Kotlin's Function0 under its obfuscated name: b() is invoke().
 */
public interface a_2 {
    Object b();
}
