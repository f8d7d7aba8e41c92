package rpc;

/**
 * Stand-in for the Play services holder of an open session (not served).
 */
public class SessionHolder {
    public final Object lock = new Object();
    public Object session;
}
