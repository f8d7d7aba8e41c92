package scheduler;

/**
 * Runs posted work later, on the scheduler's own thread.
 */
public interface TaskScheduler {
    void post(Runnable work);
}
