package app.sources;

/**
 * A fixed source that SourceLoaderCallable hands out unchanged; it carries no data of its own.
 */
public final class SecondarySource {
    public static final SecondarySource INSTANCE = new SecondarySource();

    private SecondarySource() {
    }
}
