package services;

/**
 * Stand-in for a Play services client dispatcher (not served): its connection.
 */
public class Dispatcher {
    public app.connection.ClientConnection connection;

    public void execute() {
    }
}
