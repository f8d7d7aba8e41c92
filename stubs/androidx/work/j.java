package androidx.work;

/**
 * Stand-in for WorkManager's ListenableWorker.Result.Failure (not served).
 */
public class j {
}
