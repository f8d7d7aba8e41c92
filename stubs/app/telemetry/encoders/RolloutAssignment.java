package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' report model type a rollout assignment (Firebase is not served).
 */
public abstract class RolloutAssignment extends EncodedValue {
}
