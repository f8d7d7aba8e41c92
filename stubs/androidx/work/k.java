package androidx.work;

/**
 * Stand-in for WorkManager's ListenableWorker.Result.Retry (not served).
 */
public class k {
}
