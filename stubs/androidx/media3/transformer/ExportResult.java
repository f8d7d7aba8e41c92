package androidx.media3.transformer;

/**
 * Stand-in for media3-transformer's ExportResult (not served): the exported duration and file
 * size (C.TIME_UNSET / C.LENGTH_UNSET when unknown).
 */
public final class ExportResult {
    public final long durationMs;
    public final long fileSizeBytes;

    public ExportResult(long durationMs, long fileSizeBytes) {
        this.durationMs = durationMs;
        this.fileSizeBytes = fileSizeBytes;
    }
}
