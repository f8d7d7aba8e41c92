package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' report model type an event's log content (Firebase is not served).
 */
public abstract class ContentEvent extends EncodedValue {
}
