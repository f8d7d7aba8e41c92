package futures;

/**
 * Stand-in for WorkManager's future listener runnables (not served): kind 12 hands the
 * delegate's result on; nothing is done here.
 */
public class ResponseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object future;
    public final boolean flag;

    public ResponseRunnable(int kind, Object target, Object future, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.future = future;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
