package e8;

/**
 * Kotlin's Lambda (kotlin.jvm.internal.Lambda) under its obfuscated name: the base of function
 * objects, built with their arity.
 */
public abstract class j extends kotlin.jvm.internal.Lambda {
    public j(int arity) {
        super(arity);
    }
}
