package intrinsics;

/**
 * Kotlin's Lambda (kotlin.jvm.internal.Lambda) under a readable name: the base of function objects,
 * built with their arity.
 */
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
