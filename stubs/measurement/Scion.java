package measurement;

/**
 * Stand-in for the Firebase Analytics measurement service host; it holds an inert logger.
 */
public final class Scion {
    private static Scion instance;
    public final Logger logger = new Logger();

    public static synchronized Scion getInstance(Object context, Object params, Object id) {
        if (instance == null) {
            instance = new Scion();
        }
        return instance;
    }

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
