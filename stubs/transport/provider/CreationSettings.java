package transport.provider;

import android.content.Context;

import support.FontRequest;
import timing.TimeSource;

/**
 * Stand-in for the transport runtime's CreationContextFactory (not served): the application
 * context with the wall and uptime clocks every backend gets.
 */
public final class CreationSettings {
    public final Context context;
    public final FontRequest timeSource;
    public final TimeSource uptimeSource;

    public CreationSettings(Context context, FontRequest timeSource, TimeSource uptimeSource) {
        this.context = context;
        this.timeSource = timeSource;
        this.uptimeSource = uptimeSource;
    }
}
