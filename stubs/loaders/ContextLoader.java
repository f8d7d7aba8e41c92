package loaders;

import android.content.Context;

/**
 * Stand-in for Glide's context-backed loaders (kind 0: media-store file loader); keeps the context.
 */
public final class ContextLoader implements Loader {
    public final Context context;
    public final int kind;

    public ContextLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
