package state;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * Serves two roles of the minified build. As the parameters of a billing flow: flag tells whether
 * a vip account is used, params holds the subscription update, extra the SKUs and items the
 * product details. As an edit of a disk cache entry (Glide DiskLruCache's Editor): extra is the
 * cache, editor the real edit, flag whether it was committed.
 */
public final class SubscribeState {
    public boolean flag;
    public Object params;
    public Object extra;
    public Object items;
    public DiskLruCache.Editor editor;

    /** The file the edited entry is written to. */
    public File getFile() throws IOException {
        return this.editor.getFile(0);
    }

    public void abort() throws IOException {
        this.editor.abort();
    }
}
