package app.telemetry.encoders;

/**
 * Stand-in for Crashlytics' value class of a user identifier (Firebase is not served).
 */
public final class IdentifierImpl extends IdentifierBase {
    public final String identifier;

    public IdentifierImpl(String identifier) {
        this.identifier = identifier;
    }
}
