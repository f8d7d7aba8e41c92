package transport.provider;

import android.content.Context;

import support.FontRequest;
import timing.TimeSource;

/**
 * Stand-in for the transport runtime's CreationContext (not served): what a backend is made
 * with, down to its name.
 */
public final class BackendContext {
    public final Context context;
    public final FontRequest timeSource;
    public final TimeSource uptimeSource;
    public final String backendName;

    public BackendContext(Context context, FontRequest timeSource, TimeSource uptimeSource, String backendName) {
        this.context = context;
        this.timeSource = timeSource;
        this.uptimeSource = uptimeSource;
        this.backendName = backendName;
    }
}
