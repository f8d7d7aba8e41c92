package measurement;

/**
 * Stand-in for Google Analytics for Firebase's worker (not served).
 */
public class WorkerScheduler {
    public void checkOnWorkerThread() {
    }
}
