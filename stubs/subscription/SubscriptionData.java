package subscription;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Crashlytics' custom keys map (Firebase is not served): the key values set so far.
 */
public final class SubscriptionData {
    public final Map<String, String> values = new HashMap<>();
}
