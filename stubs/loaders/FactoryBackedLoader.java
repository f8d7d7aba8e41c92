package loaders;

/**
 * Stand-in for Glide's loaders that make their fetcher through a factory (UriLoader and the like).
 */
public final class FactoryBackedLoader implements Loader {
    public final Object factory;

    public FactoryBackedLoader(Object factory) {
        this.factory = factory;
    }
}
