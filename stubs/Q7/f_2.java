package Q7;

/**
 * Kotlin's Lazy under its obfuscated name.
 */
public interface f_2 extends kotlin.Lazy {
}
