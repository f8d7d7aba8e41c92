package app.loaders;

/**
 * Turns a model into data an image loader can decode (Glide's ModelLoader, renamed).
 */
public interface ModelLoader {
}
