package cachedloaders;

import loaders.Loader;
import shared.LoaderCache;

/**
 * Stand-in for Glide's HttpGlideUrlLoader: keeps the model cache it looks URLs up in.
 */
public final class CachedLoader implements Loader {
    public final LoaderCache cache;

    public CachedLoader(LoaderCache cache) {
        this.cache = cache;
    }
}
