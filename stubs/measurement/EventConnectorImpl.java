package measurement;

import android.os.Bundle;

/**
 * Stand-in for Firebase's analytics connector implementation (Firebase is not served): events are
 * dropped.
 */
public class EventConnectorImpl implements EventConnector {

    public void logEvent(String origin, Bundle params, String name) {
    }
}
