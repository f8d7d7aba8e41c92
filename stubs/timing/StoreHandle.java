package timing;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient (Firebase is not served): the file its
 * configs are written to.
 */
public final class StoreHandle {
    public final FileStore fileStore;

    public StoreHandle(FileStore fileStore) {
        this.fileStore = fileStore;
    }
}
