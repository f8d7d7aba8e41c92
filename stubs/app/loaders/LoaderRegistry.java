package app.loaders;

/**
 * Finds the loader registered from a model class to a data class (Glide's MultiModelLoaderFactory,
 * renamed).
 */
public interface LoaderRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
