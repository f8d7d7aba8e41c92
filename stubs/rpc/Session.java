package rpc;

/**
 * Stand-in for a Play services connection session (not served).
 */
public interface Session {
    void close();
}
