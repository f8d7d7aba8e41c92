package loaders;

/**
 * Stand-in for Glide's MultiModelLoaderFactory: builds the loader for a model and data class.
 */
public interface MultiLoaderFactory {
    Loader build(Class<?> modelClass, Class<?> dataClass);
}
