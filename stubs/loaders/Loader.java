package loaders;

/**
 * Stand-in for a Glide model loader under the app's name (marker; the loaders here only hand on).
 */
public interface Loader {
}
