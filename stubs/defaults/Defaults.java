package defaults;

/**
 * Stand-in for a set of default settings; DEFAULT is the only one used.
 */
public final class Defaults {
    public static final Defaults DEFAULT = new Defaults();

    private Defaults() {
    }
}
