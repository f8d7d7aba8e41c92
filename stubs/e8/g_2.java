package e8;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Kotlin's FunctionReference under its obfuscated name: a reference to the method name (JVM
 * signature signature) of owner, bound to receiver. call runs the referenced method.
 */
public abstract class g_2 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public g_2(int arity, Object receiver, Class owner, String name, String signature) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    /** Runs the referenced method on the receiver with the arguments. */
    protected final Object call(Object... args) {
        // Picks the first public method matching name and argument count and ignores signature,
        // unlike Kotlin, which resolves by JVM signature.
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(receiver, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("No method " + signature + " in " + owner);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof g_2)) {
            return false;
        }
        g_2 reference = (g_2) other;
        // Compares receivers by identity and ignores arity, whereas Kotlin's FunctionReference
        // compares receivers with equals and also compares arity.
        return receiver == reference.receiver && owner.equals(reference.owner) && name.equals(reference.name)
                && signature.equals(reference.signature);
    }

    @Override
    public int hashCode() {
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode();
    }
}
