package app.connection;

/**
 * Stand-in for Google Play services' ConnectionResult (not served): the status code of a failed
 * connection and its message.
 */
public final class ConnectionInfo {
    public final int statusCode;
    public final String message;

    public ConnectionInfo(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + this.statusCode + ", message=" + this.message + "}";
    }
}
