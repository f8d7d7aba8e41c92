package listeners;

/**
 * Stand-in for a property support check: tells whether a property id is unsupported.
 */
public interface LoadListener {
    boolean isUnsupported(String propertyId);
}
