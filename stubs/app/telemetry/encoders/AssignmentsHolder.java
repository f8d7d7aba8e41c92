package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' report model type the rollouts state (Firebase is not served).
 */
public abstract class AssignmentsHolder extends EncodedValue {
}
