package app.registry;

/**
 * Stand-in for the shared helper AndroidX core's view compat code creates once, on first use (its
 * accessibility pane visibility manager); nothing is registered in it here.
 */
public final class DelegateRegistry {
    public static DelegateRegistry instance;

    public final int kind;

    public DelegateRegistry(int kind) {
        this.kind = kind;
    }
}
