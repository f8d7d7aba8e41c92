package tracking;

/**
 * Stand-in for Firebase Analytics' connector to the measurement service (not served).
 */
public class RemoteConnector {
    public TrackingUtils utils = new TrackingUtils();

    public boolean isRemote() {
        return false;
    }

    public TrackingUtils utils() {
        return utils;
    }

    public ExtendedRecord createRecord(boolean extended) {
        return new ExtendedRecord();
    }

    public void post(Runnable task) {
    }
}
