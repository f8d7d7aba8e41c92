package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' value class of the operating system details (Firebase is not served).
 */
public final class DeviceInfoImpl extends DeviceInfo {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public DeviceInfoImpl(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
