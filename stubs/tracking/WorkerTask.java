package tracking;

/**
 * Stand-in for a Firebase Analytics worker runnable (not served): does nothing.
 */
public class WorkerTask implements Runnable {
    public final int kind;
    public Object target;

    public WorkerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
