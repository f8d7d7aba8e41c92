package tracking;

/**
 * Stand-in for a Firebase Analytics task that sends a record (not served): does nothing.
 */
public class RecordTask implements Runnable {
    public final RemoteConnector connector;
    public final ExtendedRecord record;
    public final int kind;

    public RecordTask(RemoteConnector connector, ExtendedRecord record, int kind) {
        this.connector = connector;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
