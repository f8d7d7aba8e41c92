package app.support;

/**
 * Stand-in for Crashlytics' CurrentTimeProvider.
 */
public interface TimeProvider {
    long getCurrentTimeMillis();
}
