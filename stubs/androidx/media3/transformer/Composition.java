package androidx.media3.transformer;

/**
 * Stand-in for media3-transformer's Composition (not served): here only the one edited item the
 * stand-in Transformer exports, handed back to the listener.
 */
public final class Composition {
    public final EditedMediaItem editedMediaItem;

    public Composition(EditedMediaItem editedMediaItem) {
        this.editedMediaItem = editedMediaItem;
    }
}
