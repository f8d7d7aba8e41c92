package app.connection;

import android.content.Context;

import com.google.android.gms.common.internal.v_2;

import app.requests.RequestBuilder;
import app.tasks.Task;

/**
 * Stand-in for Google Play services' GoogleApi (not served): a client of one API. Play services
 * can't be reached here, so every call it executes ends at once with an exception.
 */
public abstract class ErrorHandler {
    public final Context context;
    public final v_2 api;
    public final ConnectionCallbacks callbacks;
    public final MainThreadDispatcher dispatcher;

    public ErrorHandler(Context context, v_2 api, ConnectionCallbacks callbacks, MainThreadDispatcher dispatcher) {
        this.context = context;
        this.api = api;
        this.callbacks = callbacks;
        this.dispatcher = dispatcher;
    }

    /** Runs the call built by request; method 0 reads, 1 writes, 2 writes without waiting. */
    public Task execute(int method, RequestBuilder request) {
        return Task.forException(new UnsupportedOperationException("Google Play services are not available"));
    }
}
