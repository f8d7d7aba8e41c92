package d8;

/**
 * Kotlin's Function1 under its obfuscated name (the real interface, so it can be handed to
 * Kotlin code).
 */
public interface c_2 extends kotlin.jvm.functions.Function1 {
}
