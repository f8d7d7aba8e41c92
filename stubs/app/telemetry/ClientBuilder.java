package app.telemetry;

/**
 * Stand-in for Google Play services' Api.AbstractClientBuilder (not served), told apart by kind;
 * kind 0 builds the client telemetry client.
 */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
