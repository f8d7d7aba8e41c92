package emoji;

import loaders.LoaderCallback;

/**
 * Stand-in for EmojiCompat's MetadataRepoLoader: loads the emoji metadata and tells the callback.
 */
public interface MetadataLoader {
    void load(LoaderCallback callback);
}
