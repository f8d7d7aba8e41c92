package androidx.media3.transformer;

import androidx.media3.common.MediaItem;

import java.util.Collections;

/**
 * Stand-in for media3-transformer's EditedMediaItem (not served): a media item with the effects
 * to apply to it.
 */
public final class EditedMediaItem {
    public final MediaItem mediaItem;
    public final Effects effects;

    EditedMediaItem(MediaItem mediaItem, Effects effects) {
        this.mediaItem = mediaItem;
        this.effects = effects;
    }

    /** Builds an EditedMediaItem; without setEffects the item is exported unchanged. */
    public static final class Builder {
        private final MediaItem mediaItem;
        private Effects effects = new Effects(Collections.emptyList(), Collections.emptyList());

        public Builder(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        public Builder setEffects(Effects effects) {
            this.effects = effects;
            return this;
        }

        public EditedMediaItem build() {
            return new EditedMediaItem(mediaItem, effects);
        }
    }
}
