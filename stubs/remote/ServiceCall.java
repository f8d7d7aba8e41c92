package remote;

import android.os.RemoteException;

/**
 * Stand-in for Google Play services' RemoteCall (not served): runs one call on the connected
 * service and reports to the completion source.
 */
public interface ServiceCall {
    void invokeService(Object service, Object callback) throws RemoteException;
}
