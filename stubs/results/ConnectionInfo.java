package results;

/**
 * Stand-in for Play services' ConnectionResult (not served): the status code.
 */
public class ConnectionInfo {
    public final int statusCode;

    public ConnectionInfo(int statusCode) {
        this.statusCode = statusCode;
    }
}
