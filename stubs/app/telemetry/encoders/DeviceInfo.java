package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' report model type the operating system details (Firebase is not served).
 */
public abstract class DeviceInfo extends EncodedValue {
}
