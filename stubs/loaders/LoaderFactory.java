package loaders;

/**
 * Stand-in for Glide's ModelLoaderFactory.
 */
public interface LoaderFactory {
    Loader buildLoader(MultiLoaderFactory factory);
}
