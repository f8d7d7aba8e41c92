package metadata;

import android.graphics.Typeface;

/**
 * Stand-in for EmojiCompat's MetadataRepo: the emoji font and the metadata read from it.
 */
public final class MetadataRepo {
    public final Typeface typeface;
    public final Object metadataList;

    public MetadataRepo(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
