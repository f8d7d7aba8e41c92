package measurement;

/**
 * Stand-in for Google Analytics for Firebase's config flags (not served).
 */
public final class ConfigFlags {
    /** How long a stored URI counts as fresh: one hour. */
    public static final ConfigFlag URI_EXPIRY = new ConfigFlag("measurement.uri_expiry", 3600000L);

    private ConfigFlags() {
    }
}
