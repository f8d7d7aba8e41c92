package loaders;

import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Stand-in for Glide's asset and resource URI loaders: it keeps what it loads from.
 */
public final class UriLoader implements Loader {
    public final Object source;
    public final Object delegate;

    public UriLoader(AssetManager assetManager, int kind, FetcherFactory factory) {
        this.source = assetManager;
        this.delegate = factory;
    }

    public UriLoader(UriFetcherFactory factory) {
        this.source = null;
        this.delegate = factory;
    }

    public UriLoader(Resources resources, Loader uriLoader) {
        this.source = resources;
        this.delegate = uriLoader;
    }
}
