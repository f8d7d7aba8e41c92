package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' report model type a rollout variant (Firebase is not served).
 */
public abstract class RolloutVariant extends EncodedValue {
}
