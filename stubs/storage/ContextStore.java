package storage;

import android.content.Context;

/**
 * Stand-in for a holder of the application context.
 */
public class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
