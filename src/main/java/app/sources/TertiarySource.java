package app.sources;

/**
 * A fixed source that SourceLoaderCallable hands out unchanged; it carries no data of its own.
 */
public final class TertiarySource {
    public static final TertiarySource INSTANCE = new TertiarySource();

    private TertiarySource() {
    }
}
