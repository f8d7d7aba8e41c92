package analysis;

import holders.ValueHolder;

/**
 * Holder handed to a song analysis's result step (TaggedCallback's combiner): value is the SongFile
 * being analysed, named in the log line of the result. kind tells the call sites apart (11 is the
 * key and BPM analysis).
 */
public final class AnalysisCallback extends ValueHolder {
    public final int kind;

    public AnalysisCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
