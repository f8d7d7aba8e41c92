package app.sources;

/**
 * A fixed source that SourceLoaderCallable hands out unchanged; it carries no data of its own.
 */
public final class PrimarySource {
    public static final PrimarySource INSTANCE = new PrimarySource();

    private PrimarySource() {
    }
}
