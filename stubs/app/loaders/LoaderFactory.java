package app.loaders;

/**
 * Makes a ModelLoader from the loaders registered so far (Glide's ModelLoaderFactory, renamed).
 */
public interface LoaderFactory {
    ModelLoader createLoader(LoaderRegistry registry);
}
