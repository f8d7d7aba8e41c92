package loaders;

import android.content.Context;

/**
 * Stand-in for Glide's context-aware URI loader: keeps the context and the fetcher factory.
 */
public final class ContextUriLoader implements Loader {
    public final Context context;
    public final Object factory;

    public ContextUriLoader(Context context, Object factory) {
        this.context = context;
        this.factory = factory;
    }
}
