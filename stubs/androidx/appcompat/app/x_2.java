package androidx.appcompat.app;

/**
 * Stand-in for a Firebase Analytics holder under this obfuscated name (not served): b is the
 * runtime it belongs to.
 */
public class x_2 {
    public Object b;
}
