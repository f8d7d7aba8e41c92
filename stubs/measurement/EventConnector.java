package measurement;

/**
 * Stand-in for Firebase's analytics connector (Firebase is not served).
 */
public interface EventConnector {
}
