package subscription;

import java.util.Map;

/**
 * Stand-in for Crashlytics' metadata store (Firebase is not served): receives the user id and
 * the custom keys to keep for a session.
 */
public interface SubscriptionApi {
    void publish(String sessionId, String userId);

    void publishAll(String sessionId, Map<String, String> keys, boolean internal);
}
