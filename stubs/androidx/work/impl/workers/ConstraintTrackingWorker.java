package androidx.work.impl.workers;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker (not served): its delegate, result future
 * and constraint state.
 */
public class ConstraintTrackingWorker {
    public static final String E = "ConstraintTrkngWrkr";
    public final Object A = new Object();
    public volatile boolean B;
    public final ResultFuture C = new ResultFuture();
    public Delegate D;
    public Object z;
    public Context context;
    public final UUID id = UUID.randomUUID();
    public final java.util.Map<String, String> input = new java.util.HashMap<>();

    public InputData getInputData() {
        return input::get;
    }

    public Factory getWorkerFactory() {
        return (ctx, name, params) -> null;
    }

    public Context getApplicationContext() {
        return this.context;
    }

    public UUID getId() {
        return this.id;
    }

    public Executor getTaskExecutor() {
        return Runnable::run;
    }

    public Executor getBackgroundExecutor() {
        return Runnable::run;
    }

    /** Stand-in for Data: b reads a string. */
    public interface InputData {
        String b(String key);
    }

    /** Stand-in for WorkerFactory: a creates the named worker. */
    public interface Factory {
        Delegate a(Context context, String className, Object params);
    }

    /** Stand-in for the delegate ListenableWorker. */
    public interface Delegate {
        futures.ListenableFuture startWork();
    }

    /** Stand-in for the worker's SettableFuture: i sets the result. */
    public static class ResultFuture {
        public Object result;

        public boolean i(Object value) {
            this.result = value;
            return true;
        }
    }
}
