package callbacks;

import metadata.MetadataRepo;

/**
 * Stand-in for EmojiCompat's MetadataRepoLoaderCallback: told when the emoji metadata has loaded
 * or failed to load.
 */
public interface EmojiInitCallback {
    void onInitialized(MetadataRepo metadataRepo);

    void onFailed(Throwable throwable);
}
