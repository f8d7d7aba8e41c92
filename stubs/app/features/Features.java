package app.features;

import connection.Feature;

/**
 * Stand-in for the Google Play services feature the client telemetry API needs (not served).
 */
public final class Features {
    public static final Feature feature = new Feature("CLIENT_TELEMETRY", 1L);

    private Features() {
    }
}
