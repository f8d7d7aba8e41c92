package lrucache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

import cacheentry.CacheSnapshot;
import state.SubscribeState;

/**
 * Glide's DiskLruCache under a renamed name: each member hands on to the real cache (one file per
 * entry).
 */
public final class LruDiskCache {
    public final DiskLruCache cache;

    private LruDiskCache(DiskLruCache cache) {
        this.cache = cache;
    }

    public static LruDiskCache open(File directory, long maxSize) throws IOException {
        return new LruDiskCache(DiskLruCache.open(directory, 1, 1, maxSize));
    }

    /** The entry for key, its files in the payload, or null when there is none. */
    public CacheSnapshot get(String key) throws IOException {
        DiskLruCache.Value value = this.cache.get(key);
        return value == null ? null : new CacheSnapshot(new File[] {value.getFile(0)});
    }

    /** An edit of the entry for key, or null while another edit of it is open. */
    public SubscribeState edit(String key) throws IOException {
        DiskLruCache.Editor editor = this.cache.edit(key);
        if (editor == null) {
            return null;
        }
        SubscribeState state = new SubscribeState();
        state.extra = this;
        state.editor = editor;
        return state;
    }

    /** Commits the edit when success is true, else drops it. */
    public static void completeEdit(LruDiskCache cache, SubscribeState edit, boolean success) throws IOException {
        if (success) {
            edit.editor.commit();
        } else {
            edit.editor.abort();
        }
    }
}
