package rpc;

/**
 * Stand-in for a Play services pending remote call (not served): completes at most once.
 */
public class Rpc {
    public Exception exception;
    public boolean complete;

    public synchronized boolean trySetException(Exception e) {
        if (this.complete) {
            return false;
        }
        this.complete = true;
        this.exception = e;
        return true;
    }
}
