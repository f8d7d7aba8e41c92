package androidx.media3.transformer;

/**
 * Stand-in for media3-transformer's ProgressHolder (not served): Transformer.getProgress writes
 * the export progress, 0 to 100, here.
 */
public final class ProgressHolder {
    public int progress;
}
