package support;

import tracking.RemoteConnector;

/**
 * Stand-in for Firebase Analytics' connector lookup (not served).
 */
public final class ConnectorLookup {
    private ConnectorLookup() {
    }

    public static RemoteConnector get(Object runtime) {
        return new RemoteConnector();
    }
}
