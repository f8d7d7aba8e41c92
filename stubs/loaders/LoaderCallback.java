package loaders;

/**
 * Stand-in for EmojiCompat's metadata loader callback: told when the emoji metadata has loaded or
 * failed to load.
 */
public interface LoaderCallback {
    void onLoaded(Object metadataRepo);

    void onFailed(Throwable throwable);
}
