package app.sources;

/**
 * A fixed source that SourceLoaderCallable hands out unchanged; it carries no data of its own.
 */
public final class DefaultSource {
    public static final DefaultSource INSTANCE = new DefaultSource();

    private DefaultSource() {
    }
}
