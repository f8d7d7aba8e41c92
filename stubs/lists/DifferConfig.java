package lists;

/**
 * Thin class for RecyclerView's AsyncDifferConfig: A the background executor that runs the diffs,
 * B the item callback that compares items. kind is the tag the caller passes.
 */
public final class DifferConfig {
    public final Object A;
    public final int kind;
    public final Object B;

    public DifferConfig(Object backgroundExecutor, int kind, Object diffCallback) {
        this.A = backgroundExecutor;
        this.kind = kind;
        this.B = diffCallback;
    }
}
