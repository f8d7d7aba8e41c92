package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' report model type a user identifier (Firebase is not served).
 */
public abstract class IdentifierBase extends EncodedValue {
}
