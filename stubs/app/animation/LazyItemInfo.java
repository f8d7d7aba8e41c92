package app.animation;

import androidx.compose.foundation.lazy.LazyListItemInfo;

/**
 * Thin class for Compose's LazyListItemInfo under its readable name: a visible item's index, and
 * its offset and size along the list in pixels.
 */
public final class LazyItemInfo {
    public final int index;
    public final int offset;
    public final int size;
    public final Object key;

    public LazyItemInfo(LazyListItemInfo info) {
        this.index = info.getIndex();
        this.offset = info.getOffset();
        this.size = info.getSize();
        this.key = info.getKey();
    }
}
